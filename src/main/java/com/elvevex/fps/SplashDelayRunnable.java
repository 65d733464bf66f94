/*
 * Waits one second on the thread that runs it, then opens MainActivity and finishes the splash
 * screen; an interruption only ends the wait early.
 */
package com.elvevex.fps;

import android.content.Intent;

class SplashDelayRunnable implements Runnable {

	final SplashScreenActivity activity;
	SplashDelayRunnable(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			Thread.sleep(1000);
		}
		catch (InterruptedException e) {}

		Intent i = new Intent(activity,MainActivity.class);
		activity.startActivity(i);

		activity.finish();
	}
	
}
