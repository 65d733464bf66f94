/*
 * Runs on the UI thread after a failed mobile check: it closes the progress dialog, shows a long
 * connection toast, and two seconds later opens the wireless settings screen through a Handler
 * created on that thread.
 */
package com.elvevex.fps;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

class ConnectionErrorRunnable implements Runnable {

	final CheckMobileRunnable checkRunnable;
	ConnectionErrorRunnable(CheckMobileRunnable checkRunnable) {
		this.checkRunnable = checkRunnable;
	}

	@Override public void run() {

		checkRunnable.activity.progressDialog.dismiss();
		Context context = checkRunnable.activity.getApplicationContext();
		Toast.makeText(context, "You may not have connected to internet server!", Toast.LENGTH_LONG).show();

		Handler handler = new Handler();
		handler.postDelayed(new OpenWirelessSettingsRunnable(this), 2000);

	}

}
