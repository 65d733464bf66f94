/*
 * Delayed callback that hands a DismissProgressRunnable to the activity's UI thread.
 */
package com.elvevex.fps;

class DelayedReshowRunnable implements Runnable {
	final SendOtpTask sendTask;

	DelayedReshowRunnable(final SendOtpTask sendOtpTask) {
		sendTask = sendOtpTask;
	}

	@Override
	public void run() {
		sendTask.activity.runOnUiThread(new DismissProgressRunnable(this));
	}
}
