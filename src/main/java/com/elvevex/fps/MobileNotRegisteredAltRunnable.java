/*
 * Runs on the UI thread when the mobile check throws something other than an IOException; it
 * closes the progress dialog and shows a long not-registered toast.
 */
package com.elvevex.fps;

import android.content.Context;
import android.widget.Toast;

class MobileNotRegisteredAltRunnable implements Runnable {

	final CheckMobileRunnable checkRunnable;
	MobileNotRegisteredAltRunnable(CheckMobileRunnable checkRunnable) {
		this.checkRunnable = checkRunnable;
	}

	@Override public void run() {

		checkRunnable.activity.progressDialog.dismiss();
		Context context = checkRunnable.activity.getApplicationContext();
		Toast.makeText(context, "Your mobile no is not registered for this file no", Toast.LENGTH_LONG).show();

	}

}
