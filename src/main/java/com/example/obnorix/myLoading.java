/*
 * Starts the game activity at once. A background thread then sleeps ten 100 ms steps, about one
 * second, and finishes this activity in the finally block, even if it is interrupted.
 */
package com.example.obnorix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class myLoading extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent next = new Intent(getApplicationContext(), myGame.class);
		startActivity(next);

		Thread timer = new Thread() {
			public void run() {
				try {
					int count = 0;
					while (count < 1000) {
						sleep(100);
						count += 100;
					}

				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					finish();
				}

			}
		};
		timer.start();

	}

}
