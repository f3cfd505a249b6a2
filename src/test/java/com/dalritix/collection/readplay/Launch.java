package com.dalritix.collection.readplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the app's start: Robolectric builds Splash, waits out its timer, builds the
 * activity it started and writes each screen to target/screens. Run with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		write(splash, "Splash");
		Intent next = waitForNext(splash);
		Class<? extends Activity> started = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		write(Robolectric.buildActivity(started, next).setup().get(), started.getSimpleName());
	}

	/** Waits, up to 10 s, for Splash's timer to start the next activity and finish the splash. */
	static Intent waitForNext(Splash splash) throws InterruptedException {
		for (int waited = 0; !splash.isFinishing() && waited < 10000; waited += 100) {
			Thread.sleep(100);
		}
		return shadowOf(splash).getNextStartedActivity();
	}

	private static void write(Activity activity, String name) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		View decor = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
