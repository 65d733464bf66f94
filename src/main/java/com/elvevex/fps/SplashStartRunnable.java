package com.elvevex.fps;

class SplashStartRunnable implements Runnable {
	final SplashScreenActivity activity;

	SplashStartRunnable(final SplashScreenActivity splashScreenActivity) {
		activity = splashScreenActivity;
	}

	@Override
	public void run() {
		if ((activity.preferences.getString("firstTime", "Y")).equals("Y")) {
			activity.preferences.putString("firstTime", "N");
			activity.onFirstLaunch();
		} else {
			activity.onRepeatLaunch();
		}
	}
}
