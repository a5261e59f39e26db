/*
 * Game-mode menu. The normal button starts myGame directly by class, and the timed button starts
 * the activity for the LOADING action. Each handler finishes this screen, so going back from the
 * game does not return here.
 */
package com.example.obnorix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obnorix.R;

public class myGameMode extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_mode);
		
		Button b1 = (Button) findViewById(R.id.normalM_button);
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), myGame.class));
				finish();

			}

		});
		
		Button b2 = (Button) findViewById(R.id.timedM_button);
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.example.obnorix.LOADING"));
				finish();
			}
		});
	}
		
		/**
		 * These lifecycle overrides only call through to Activity.
		 */
		@Override
		protected void onDestroy() {
			
			super.onDestroy();
		}

		@Override
		protected void onPause() {
			
			super.onPause();
		}

		@Override
		protected void onResume() {
			
			super.onResume();
		}
	}
