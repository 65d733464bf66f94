package com.elvevex.fps;

import android.widget.Toast;

class LoginFailureRunnable implements Runnable {
	final LoginRunnable loginRunnable;
	LoginFailureRunnable(LoginRunnable loginRunnable) {
		this.loginRunnable = loginRunnable;
	}

	@Override public void run() {
		this.loginRunnable.activity.progressDialog.setMessage("Login failed...");
		try {
			Thread.sleep(1000);
		}
		catch (InterruptedException e) {}

		Toast.makeText(this.loginRunnable.activity, "Login failed", Toast.LENGTH_LONG).show();
		this.loginRunnable.activity.progressDialog.dismiss();

	}
	
	
}
