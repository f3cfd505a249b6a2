/*
 * Drives FingerPaint under Robolectric after opening it through Main's Paint button, so each test
 * gets Main's real extras. Helpers press buttons, find the drawing view and draw a horizontal
 * stroke. Tests compare pixels of the view's result bitmap against its rubber bitmap, which holds
 * the line page.
 */
package com.dalritix.collection.readplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FingerPaintTest {

	private FingerPaint paint;
	/**
	 * The intent is kept so that session can start further activities with the same extras.
	 */
	private Intent fromMain;

	/** Opens FingerPaint as Main's Paint button does. */
	@Before
	public void openFromMain() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.btnPaint).performClick();
		fromMain = shadowOf(main).getNextStartedActivity();
		paint = Robolectric.buildActivity(FingerPaint.class, fromMain).setup().get();
	}

	/** A later painting session whose random file names come from the given seed. */
	private FingerPaint session(long seed) {
		ActivityController<FingerPaint> session = Robolectric.buildActivity(FingerPaint.class, fromMain);
		// The seeded Random is set on the unbuilt activity so it is in place before setup runs the
		// activity's creation.
		session.get().randFile = new Random(seed);
		return session.setup().get();
	}

	private void press(int button) {
		paint.findViewById(button).performClick();
	}

	private FingerPaint.MyView myView() {
		// The lookup assumes that MyView is the first child of the layout's root, which is the
		// content frame's first child.
		ViewGroup screen = (ViewGroup) ((ViewGroup) paint.findViewById(android.R.id.content)).getChildAt(0);
		return (FingerPaint.MyView) screen.getChildAt(0);
	}

	/** A stroke at y = 300, below the line page's shape, from x = 40 to 280; returns the pixel at (160, 300). */
	private int stroke() {
		FingerPaint.MyView view = myView();
		long t = SystemClock.uptimeMillis();
		// The stroke goes down at x = 40, moves through 80, 120, 160, 200, 240 and 280, and lifts
		// at 280, so x = 160 lies on its path.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 300, 0));
		for (int x = 80; x <= 280; x += 40) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 300, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 280, 300, 0));
		return view.result.getPixel(160, 300);
	}

	private int linePagePixel() {
		return myView().rubber.getPixel(160, 300);
	}

	@Test
	public void aStrokePaintsTheResultAlongItsPath() {
		// A pixel 200 px above the stroke must come out unchanged, so the stroke paints only along
		// its path.
		int away = myView().result.getPixel(160, 100);
		assertNotEquals(linePagePixel(), stroke());
		assertEquals(away, myView().result.getPixel(160, 100));
	}

	@Test
	public void effectsStepFromSevenAndWrapFromNineToZero() {
		// porterEffects starts at 7, so three presses give 8, 9, then wrap to 0, and each press
		// toasts the new number.
		for (int expected : new int[] {8, 9, 0}) {
			press(R.id.Effects);
			assertEquals(expected, paint.porterEffects);
			assertEquals(expected + "", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void eraserRestoresTheLinePageUntilEffectsOrNextPageLeaveIt() {
		int linePage = linePagePixel();
		assertNotEquals(linePage, stroke());
		press(R.id.Rubber);
		assertEquals(1, paint.rubberMode);
		// In rubber mode the stroke restores the line page's own pixel instead of painting.
		assertEquals(linePage, stroke());

		press(R.id.Effects);
		assertEquals(0, paint.rubberMode);
		assertNotEquals(linePage, stroke());

		press(R.id.Rubber);
		press(R.id.btnBackgrounds);
		assertEquals(0, paint.rubberMode);
	}

	@Test
	public void nextPageStepsThroughTheLettersAndWrapsAfterZ() {
		press(R.id.btnBackgrounds);
		// The first press moves from "a" to "b" on both the line page and the colour page.
		assertEquals(R.drawable.st100linepageb, paint.PageForDrawing);
		assertEquals(R.drawable.st100pageb, paint.ColorPageForDrawing);
		// Twenty-four more presses go from b, the 2nd letter, to z, the 26th.
		for (int i = 0; i < 24; i++) {
			press(R.id.btnBackgrounds);
		}
		assertEquals(R.drawable.st100linepagez, paint.PageForDrawing);
		press(R.id.btnBackgrounds);
		assertEquals(R.drawable.st100linepagea, paint.PageForDrawing);
		press(R.id.btnBackgrounds);
		assertEquals(R.drawable.st100linepageb, paint.PageForDrawing);
	}

	@Test
	public void saveWritesTheDrawingMaskedByTheLinePage() throws Exception {
		press(R.id.Save);
		File saved = new File("/sdcard/Paint/Drawing" + paint.randomFileName + ".png");
		try {
			BufferedImage drawing = ImageIO.read(saved);
			assertEquals(FingerPaint.ScreenWidth, drawing.getWidth());
			assertEquals(FingerPaint.ScreenHeight, drawing.getHeight());
			for (int[] p : new int[][] {{160, 100}, {160, 300}}) {
				// The top byte of the saved pixel is its alpha, so the line page's red channel
				// must become the drawing's alpha.
				assertEquals(Color.red(myView().rubber.getPixel(p[0], p[1])), drawing.getRGB(p[0], p[1]) >>> 24);
			}
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("Drawing Saved...", shadowOf(dialog).getTitle());
		} finally {
			saved.delete();
		}
	}

	@Test
	public void aSaveThatFailsIsNotReportedAsSaved() {
		File inTheWay = new File("/sdcard/Paint/Drawing" + paint.randomFileName + ".png");
		// A directory at the file's path makes the PNG write fail.
		inTheWay.mkdirs();
		try {
			press(R.id.Save);
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			assertEquals("The drawing could not be saved.", ShadowToast.getTextOfLatestToast());
		} finally {
			inTheWay.delete();
		}
	}

	@Test
	public void aLaterSessionDoesNotSaveOverAnEarlierDrawing() {
		FingerPaint first = session(7);
		first.findViewById(R.id.Save).performClick();
		File earlier = new File("/sdcard/Paint/Drawing" + first.randomFileName + ".png");
		try {
			assertTrue(earlier.exists());
			// Both sessions use seed 7, so the Random sequence alone cannot give the second
			// session a different name.
			assertNotEquals(first.randomFileName, session(7).randomFileName);
		} finally {
			earlier.delete();
		}
	}
}
