/*
 * On the first launch, sets the firstTime preference to N and opens the district dialog; once the
 * flag is N, it starts loading directly.
 */
package com.elvevex.fps;

class SplashStartRunnable implements Runnable {
	final SplashScreenActivity activity;

	SplashStartRunnable(final SplashScreenActivity splashScreenActivity) {
		activity = splashScreenActivity;
	}

	@Override
	public void run() {
		if ((activity.prefs.getValue("firstTime", "Y")).equals("Y")) {
			activity.prefs.saveValue("firstTime", "N");
			activity.showDistrictDialog();
		} else {
			activity.startLoading();
		}
	}
}
