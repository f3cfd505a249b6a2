/*
 * Starts Demo1 under Robolectric with a chosen chapter extra and inspects its gallery. The open
 * helper builds the activity through setup. The assertPages helper compares the gallery adapter's
 * page count and the first drawable in pics.
 */
package com.dalritix.collection.readplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Demo1Test {

	private Demo1 open(int chapter) {
		// The intent carries only the "chapter" extra, as Main sends it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Demo1.class).putExtra("chapter", chapter);
		return Robolectric.buildActivity(Demo1.class, intent).setup().get();
	}

	private void assertPages(Demo1 demo, int count, int firstPage) {
		assertEquals(count, ((Gallery) demo.findViewById(R.id.Gallery1)).getAdapter().getCount());
		// The cast unboxes pics[0] so that assertEquals compares int values, not an Integer object
		// with an int.
		assertEquals(firstPage, (int) demo.pics[0]);
	}

	@Test
	public void chapterExtraPicksThatChaptersPages() {
		assertPages(open(1), 17, R.drawable.st33pagea);
	}

	@Test
	public void chapterOutsideOneToThirtyTwoShowsTheDefaultPages() {
		// Chapter 0 is below the accepted range, so Demo1 falls back to its default set of 12
		// pages.
		assertPages(open(0), 12, R.drawable.st145pagea);
	}

	@Test
	public void galleryTakesTheSwipeListener() {
		Demo1 demo = open(1);
		// assertSame requires the activity's own gestureListener object as the gallery's touch
		// listener, not merely some listener.
		assertSame(demo.gestureListener, shadowOf((View) demo.findViewById(R.id.Gallery1)).getOnTouchListener());
	}
}
