/*
 * Builds Main under Robolectric and checks the intents its two controls start: a chapter row
 * starts Demo1 with the matching chapter number, and the Paint button starts FingerPaint with its
 * "stor" and "pagenbr" extras.
 */
package com.dalritix.collection.readplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * JUnit creates a new test instance for each test, so every test gets a freshly built Main.
	 */
	private final Main main = Robolectric.buildActivity(Main.class).setup().get();

	@Test
	public void tappingAChapterOpensDemo1OnThatChapter() {
		ListView chapters = (ListView) main.findViewById(R.id.listChapters);
		assertEquals(32, chapters.getCount());
		// Clicking position 4 with a null view must start chapter 5.
		chapters.performItemClick(null, 4, 4);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Demo1.class.getName(), started.getComponent().getClassName());
		assertEquals(5, started.getIntExtra("chapter", -1));
	}

	@Test
	public void paintOpensFingerPaintOnTheFirstPageOfSt100() {
		main.findViewById(R.id.btnPaint).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(FingerPaint.class.getName(), started.getComponent().getClassName());
		assertEquals("st100", started.getStringExtra("stor"));
		// The default -1 makes a missing extra fail instead of passing as 0.
		assertEquals(0, started.getIntExtra("pagenbr", -1));
	}
}
