/*
 * Shows the main menu layout and wires its two buttons. Play starts myGameMode by class name, and
 * Help sends an action that the manifest must map to a screen.
 */
package com.example.obnorix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obnorix.R;

/**
 * Main menu, the app's start and the screen that com.example.obnorix.MENU opens. Play goes to the
 * mode picker, Help to the first help page.
 */
public class myMenu extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		
		Button b1 = (Button) findViewById(R.id.play_button);
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An explicit intent, so no intent filter is consulted.
				startActivity(new Intent(getApplicationContext(), myGameMode.class));
			}
		});
		
		Button b2 = (Button) findViewById(R.id.help_button);
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An implicit intent: it opens whatever activity declares this action. ScreensTest
				// checks that it resolves to myHelp.
				startActivity(new Intent("com.example.obnorix.HELP"));
			}
		});
	}

}
