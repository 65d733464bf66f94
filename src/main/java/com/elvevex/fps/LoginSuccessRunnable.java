/*
 * UI-thread follow-up to a successful login: it changes the progress message right away, and one
 * second later shows a toast, closes the dialog and calls openRoleWiseSummary.
 */
package com.elvevex.fps;

import android.os.Handler;
import android.widget.Toast;

class LoginSuccessRunnable implements Runnable{
	final LoginRunnable loginRunnable;
	LoginSuccessRunnable(LoginRunnable loginRunnable) {
		this.loginRunnable = loginRunnable;
	}

	@Override public void run() {
		loginRunnable.activity.progressDialog.setMessage("Login successfully...");
		// the message shows for a second while the UI thread goes on
		new Handler().postDelayed(() -> {
			Toast.makeText(loginRunnable.activity, "Login successfully", Toast.LENGTH_LONG).show();
			loginRunnable.activity.progressDialog.dismiss();

			loginRunnable.activity.openRoleWiseSummary();
		}, 1000);

	}
	
	
}
