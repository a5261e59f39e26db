/*
 * Second help page with the same two buttons as the first. Its handlers start the MENU or HELP
 * activity without calling finish, so this page stays on the back stack beneath the screen it
 * opens.
 */
package com.example.obnorix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obnorix.R;

public class myHelp2 extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_screen2);
		
		Button b1 = (Button) findViewById(R.id.main_menu_button);
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.example.obnorix.MENU"));
			}
		});
		
		Button b2 = (Button) findViewById(R.id.help_button);
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.example.obnorix.HELP"));
			}
		});
	}

}
