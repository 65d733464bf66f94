package com.elvevex.fps;

import android.os.Handler;
import android.widget.Toast;

class LoginFailureRunnable implements Runnable {
	final LoginRunnable loginRunnable;
	LoginFailureRunnable(LoginRunnable loginRunnable) {
		this.loginRunnable = loginRunnable;
	}

	@Override public void run() {
		this.loginRunnable.activity.progressDialog.setMessage("Login failed...");
		// the message shows for a second while the UI thread goes on
		new Handler().postDelayed(() -> {
			Toast.makeText(this.loginRunnable.activity, "Login failed", Toast.LENGTH_LONG).show();
			this.loginRunnable.activity.progressDialog.dismiss();
		}, 1000);

	}
	
	
}
