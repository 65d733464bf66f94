/*
 * Shows login progress, then checks the typed user ID and password with ReportClient.checkUser,
 * passing the activity's session. Depending on the result, it posts either the success or the
 * failure runnable to the UI thread.
 */
package com.elvevex.fps;

import com.elvevex.util.AppLog;
import com.elvevex.util.ReportClient;

class LoginRunnable implements Runnable{

	final DashboardLoginActivity activity;
	
	LoginRunnable(DashboardLoginActivity activity) {
		this.activity = activity;
	}

	@Override public void run() {
		activity.showLoginProgress();
		ReportClient reportClient = new ReportClient();
		boolean loggedIn = reportClient.checkUser(activity.session,activity.useridView.getText().toString(), activity.passwordView.getText().toString());
		if (loggedIn) {
			AppLog.logError(activity.tag,activity.session.getValue("userid", ""));
			AppLog.logError(activity.tag,activity.session.getValue("username", ""));
			activity.runOnUiThread(new LoginSuccessRunnable(this));
		}
		else {
			activity.runOnUiThread(new LoginFailureRunnable(this));
		}

	}

}
