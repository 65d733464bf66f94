/*
 * Asks the file search activity to show the keyboard, passing the activity itself.
 */
package com.elvevex.fps;

class SearchRunnable implements Runnable {
	final FileSearchActivity activity;

	SearchRunnable(FileSearchActivity activity) {
		this.activity = activity;
	}

	@Override public void run() {

		activity.showKeyboard(activity);
	}

}
