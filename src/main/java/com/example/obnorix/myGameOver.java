/*
 * Game-over screen. Its play-again button starts the activity for the GAME action and finishes
 * this one, so the screen leaves the back stack.
 */
package com.example.obnorix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obnorix.R;

public class myGameOver extends Activity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_over_screen);
		
		
		Button b2 = (Button) findViewById(R.id.play_again_button);
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.example.obnorix.GAME"));
				finish();
			}
		});
	}

}
