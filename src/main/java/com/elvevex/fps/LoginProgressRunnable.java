/*
 * Builds a new indeterminate progress dialog and shows it. The dialog is stored in the login
 * activity's progressDialog field, which the success and failure runnables later update and
 * dismiss.
 */
package com.elvevex.fps;

import android.app.ProgressDialog;

class LoginProgressRunnable implements Runnable{

	final DashboardLoginActivity activity;
	LoginProgressRunnable(DashboardLoginActivity activity) {
		this.activity = activity;
	}

	@Override public void run() {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Logging In please wait...");
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.show();

	}

}
