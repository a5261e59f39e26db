/*
 * First help page with two buttons. One goes to the main menu and the other to the second help
 * page, both through action strings. Each handler finishes this activity, so paging between help
 * screens does not pile up copies.
 */
package com.example.obnorix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obnorix.R;

public class myHelp extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_screen);
		
		Button b1 = (Button) findViewById(R.id.main_menu_button);
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				startActivity(new Intent("com.example.obnorix.MENU"));

				finish();
			}

		});
		
		Button b2 = (Button) findViewById(R.id.help_button);
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				startActivity(new Intent("com.example.obnorix.HELP2"));

				finish();

			}

		});
	}

}
