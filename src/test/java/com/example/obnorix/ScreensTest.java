/*
 * Robolectric tests that build each screen, click one button, and check which class the next
 * started intent would open. The helpers chain together: click builds a set-up screen and clicks,
 * opensNext takes the recorded intent, and opens resolves it through the package manager. That
 * way, implicit actions are checked against the manifest rather than taken from their strings.
 */
package com.example.obnorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.obnorix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each screen's buttons, with every started intent resolved by the manifest to the class it opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** The class that the package manager opens for intent, as startActivity would. */
	static Class<?> opens(Activity a, Intent intent) throws ClassNotFoundException {
		// MATCH_DEFAULT_ONLY keeps only filters in the default category, as startActivity does for
		// implicit intents. If nothing matches, resolveActivity returns null and the dereference
		// throws NullPointerException.
		return Class.forName(a.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
	}

	static Class<?> opensNext(Activity a) throws ClassNotFoundException {
		// getNextStartedActivity removes the intent from the shadow's queue, so each call consumes
		// one. The peek calls in the tests read an intent without removing it.
		return opens(a, shadowOf(a).getNextStartedActivity());
	}

	static Activity click(Class<? extends Activity> screen, int button) {
		// setup drives the activity through create, start and resume and makes it visible, so the
		// layout exists and the button can take the click.
		Activity a = Robolectric.buildActivity(screen).setup().get();
		a.findViewById(button).performClick();
		return a;
	}

	@Test
	public void launcherOpensMenuWhoseButtonsReachModeAndHelp() throws Exception {
		// Never set up: this activity only supplies a package manager and the package name.
		Activity app = Robolectric.buildActivity(Activity.class).get();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(myMenu.class, opens(app, launch));
		assertEquals(myMenu.class, opens(app, new Intent("com.example.obnorix.MENU")));
		// Each click builds a fresh menu, so the Play and Help intents sit in separate queues.
		assertEquals(myGameMode.class, opensNext(click(myMenu.class, R.id.play_button)));
		assertEquals(myHelp.class, opensNext(click(myMenu.class, R.id.help_button)));
	}

	@Test
	public void gameModeOpensGameOrLoadingAndFinishes() throws Exception {
		Activity normal = click(myGameMode.class, R.id.normalM_button);
		assertEquals(myGame.class, opensNext(normal));
		assertTrue(normal.isFinishing());
		Activity timed = click(myGameMode.class, R.id.timedM_button);
		// Peeking first lets the action string be checked without consuming the intent that
		// opensNext then resolves.
		assertEquals("com.example.obnorix.LOADING", shadowOf(timed).peekNextStartedActivity().getAction());
		assertEquals(myLoading.class, opensNext(timed));
		assertTrue(timed.isFinishing());
	}

	@Test
	public void loadingOpensGameAtOnceAndFinishesAfterAboutASecond() throws Exception {
		Activity timed = click(myGameMode.class, R.id.timedM_button);
		Intent intent = shadowOf(timed).getNextStartedActivity();
		long start = System.currentTimeMillis();
		// Built with create only and with the received intent. The game start is expected during
		// onCreate, before any later lifecycle step.
		Activity loading = Robolectric.buildActivity(opens(timed, intent).asSubclass(Activity.class), intent).create().get();
		assertEquals(myGame.class, opensNext(loading));
		assertFalse(loading.isFinishing());
		// Polls in 10 ms sleeps for up to 5000 ms. The next assertion then requires at least 1000
		// ms since start, so an immediate finish fails too.
		while (!loading.isFinishing() && System.currentTimeMillis() - start < 5000) {
			Thread.sleep(10);
		}
		assertTrue(loading.isFinishing());
		assertTrue(System.currentTimeMillis() - start >= 1000);
	}

	@Test
	public void playAgainOpensGame() throws Exception {
		Activity over = click(myGameOver.class, R.id.play_again_button);
		assertEquals("com.example.obnorix.GAME", shadowOf(over).peekNextStartedActivity().getAction());
		assertEquals(myGame.class, opensNext(over));
		assertTrue(over.isFinishing());
	}

	@Test
	public void helpPagesLeadToMenuAndEachOther() throws Exception {
		Activity page1 = click(myHelp.class, R.id.main_menu_button);
		assertEquals(myMenu.class, opensNext(page1));
		assertTrue(page1.isFinishing());
		// A fresh help page, since the first one already finished.
		page1 = click(myHelp.class, R.id.help_button);
		assertEquals(myHelp2.class, opensNext(page1));
		assertTrue(page1.isFinishing());

		Activity page2 = click(myHelp2.class, R.id.main_menu_button);
		assertEquals(myMenu.class, opensNext(page2));
		page2.findViewById(R.id.help_button).performClick();
		assertEquals(myHelp.class, opensNext(page2));
		// After both of its buttons, page 2 has still not finished, unlike page 1.
		assertFalse(page2.isFinishing());
	}
}
