/*
 * On the UI thread, closes the activity's progress dialog, then opens a new OTP entry dialog
 * through the task that sent the code.
 */
package com.elvevex.fps;

class DismissProgressRunnable implements Runnable {
	final DelayedReshowRunnable reshowRunnable;

	DismissProgressRunnable(final DelayedReshowRunnable delayedReshowRunnable) {
		reshowRunnable = delayedReshowRunnable;
	}

	@Override
	public void run() {
		reshowRunnable.sendTask.activity.progressDialog.dismiss();
		reshowRunnable.sendTask.showOtpDialog();
	}
}
