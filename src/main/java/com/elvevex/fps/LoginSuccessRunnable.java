package com.elvevex.fps;

import android.widget.Toast;

class LoginSuccessRunnable implements Runnable{
	final LoginRunnable loginRunnable;
	LoginSuccessRunnable(LoginRunnable loginRunnable) {
		this.loginRunnable = loginRunnable;
	}

	@Override public void run() {
		loginRunnable.activity.progressDialog.setMessage("Login successfully...");
		try {
			Thread.sleep(1000);
		}
		catch (InterruptedException e) {}

		Toast.makeText(loginRunnable.activity, "Login successfully", Toast.LENGTH_LONG).show();
		loginRunnable.activity.progressDialog.dismiss();

		loginRunnable.activity.openRoleWiseSummary();

	}
	
	
}
