/*
 * Opens the system wireless settings screen, reaching the search activity through the
 * connection-error runnable and its check runnable; it runs two seconds after the connection
 * toast.
 */
package com.elvevex.fps;

import android.content.Intent;
import android.provider.Settings;

class OpenWirelessSettingsRunnable implements Runnable {
	final ConnectionErrorRunnable connectionErrorRunnable;
	OpenWirelessSettingsRunnable(ConnectionErrorRunnable connectionErrorRunnable) {
		this.connectionErrorRunnable = connectionErrorRunnable;
	}

	@Override public void run() {

		connectionErrorRunnable.checkRunnable.activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}

}
