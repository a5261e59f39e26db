/*
 * Prints rather than asserts. It resolves the launch intent with ScreensTest.opens, sets up that
 * activity with the same intent, and prints its class name and title. Then it walks the view tree
 * and prints the text of every TextView.
 */
package com.example.obnorix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as a launcher would: the launcher intent opens the activity that
 * the manifest names, and the words on its screen are printed. Run it with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity app = Robolectric.buildActivity(Activity.class).get();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass fails at runtime if the manifest's launcher entry is not an Activity.
		Activity screen = Robolectric.buildActivity(ScreensTest.opens(app, launch).asSubclass(Activity.class), launch).setup().get();
		System.out.println(screen.getLocalClassName() + ": " + screen.getTitle());
		show(screen.findViewById(android.R.id.content));
	}

	/**
	 * Depth-first in child order. Button extends TextView, so button labels print too, and views
	 * that are neither kind print nothing.
	 */
	static void show(View view) {
		if (view instanceof TextView) {
			System.out.println("[ " + ((TextView) view).getText() + " ]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				show(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
