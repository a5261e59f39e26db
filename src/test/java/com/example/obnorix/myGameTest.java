/*
 * Plays myGame through synthetic touches on game.v and reads each card's state from its pixels.
 * Before each test, the tiles are grouped into pairs that share a face bitmap. The tests then
 * touch tiles by position, and faceUp and faceDown compare the card's pixel at (50, 50) with the
 * face or back image, together with flip.
 */
package com.example.obnorix;

import static com.example.obnorix.ScreensTest.opensNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.example.obnorix.Tiles.Tiles;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The card game, played through touches on its drawing view. Native graphics keeps the cards' pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class myGameTest {

	ActivityController<myGame> controller;
	myGame game;
	/** The two cards of each face. */
	List<Tiles[]> pairs = new ArrayList<>();

	@Before
	public void start() {
		// The controller is kept so that stop can pause the same activity after each test.
		controller = Robolectric.buildActivity(myGame.class).setup();
		game = controller.get();
		// Pairs are matched by Bitmap identity, not by equal pixels. put returns the earlier tile
		// with the same bitmap, so three sharing tiles t1, t2, t3 would give pairs (t1, t2) and
		// (t2, t3).
		Map<Bitmap, Tiles> first = new IdentityHashMap<>();
		for (Tiles[] row : game.tile) {
			for (Tiles t : row) {
				Tiles other = first.put(t.bitmap, t);
				if (other != null) {
					pairs.add(new Tiles[]{other, t});
				}
			}
		}
	}

	@After
	public void stop() {
		controller.pause();
	}

	void touch(float x, float y) {
		// Sends only ACTION_DOWN, with down and event times 0, so the view must respond to the
		// press alone.
		game.v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	void touch(Tiles t) {
		// Touches 50 px right and below the tile's origin, the same point the pixel checks sample.
		touch(t.x + 50, t.y + 50);
	}

	static boolean faceUp(Tiles t) {
		return t.flip && t.card.getPixel(50, 50) == t.bitmap.getPixel(50, 50);
	}

	static boolean faceDown(Tiles t) {
		return !t.flip && t.card.getPixel(50, 50) == t.topcard.getPixel(50, 50);
	}

	@Test
	public void cardsStartFaceDownAndTwoDifferentCardsTurnBack() {
		// Six pairs means every one of the twelve faces appears exactly twice.
		assertEquals(6, pairs.size());
		for (Tiles[] row : game.tile) {
			for (Tiles t : row) {
				assertTrue(faceDown(t));
			}
		}
		Tiles a = pairs.get(0)[0], b = pairs.get(1)[0];
		touch(a);
		assertTrue(faceUp(a));
		touch(b);
		assertTrue(faceDown(a) && faceDown(b));
		assertEquals(0, game.matchCounter);
	}

	@Test
	public void pairsStayFaceUpAndSixEndTheGameOnce() throws Exception {
		// The top-left card is turned last, with two cards below it in its column.
		pairs.sort(Comparator.comparing(p -> p[0] == game.tile[0][0]));
		// false sorts before true, so the pair holding tile[0][0] ends up last.
		Tiles[] pair = pairs.get(0);
		touch(pair[0]);
		touch(pair[1]);
		assertTrue(faceUp(pair[0]) && faceUp(pair[1]));
		// Touching a matched card again changes nothing. counter is back to 0 after the match,
		// while matchCounter is 1.
		touch(pair[0]);
		assertTrue(faceUp(pair[0]) && faceUp(pair[1]));
		assertEquals(1, game.matchCounter);
		assertEquals(0, game.counter);
		for (Tiles[] p : pairs.subList(1, 6)) {
			assertNull(shadowOf(game).peekNextStartedActivity());
			// The second card of each pair is touched first, so order within a pair does not
			// matter.
			touch(p[1]);
			touch(p[0]);
		}
		assertEquals("com.example.obnorix.GAMEOVER", shadowOf(game).peekNextStartedActivity().getAction());
		assertEquals(myGameOver.class, opensNext(game));
		// After the sixth match, exactly one intent was started.
		assertNull(shadowOf(game).getNextStartedActivity());
		assertTrue(game.isFinishing());
	}

	@Test
	public void backButtonGoesToMenu() throws Exception {
		// The point is 1 px inside the back button's origin.
		touch(game.backX + 1, game.backY + 1);
		assertEquals(myMenu.class, opensNext(game));
		assertTrue(game.isFinishing());
	}
}
