/*
 * Shows the splash layout, then a background thread sleeps 100 ms thirty times, about 3 seconds,
 * before opening Main and finishing.
 */
package com.dalritix.collection.readplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity {

	
	@Override
	  public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        
        Thread logoTimer = new Thread() {
			public void run() {
					try {
						int logoTimer = 0;
						super.run();
						while (logoTimer < 3000) {
							sleep(100);
							logoTimer = logoTimer + 100;
						}
					} catch (Exception e) {
						System.out.println("EXc=" + e);
					} finally {
						// Runs in finally, so Main opens and the splash closes even if sleep is
						// interrupted.
						Intent intent = new Intent(Splash.this, Main.class);
						startActivity(intent);
						finish();
					}
				}
		};
		logoTimer.start();
	}
	
}
