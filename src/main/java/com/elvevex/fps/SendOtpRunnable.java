/*
 * UI-thread step after a mobile number matches: it updates the progress message, stores a fresh
 * OTP on the activity, and starts SendOtpTask.
 */
package com.elvevex.fps;

import java.security.SecureRandom;
import java.util.Random;

class SendOtpRunnable implements Runnable {

	final CheckMobileRunnable checkRunnable;
	SendOtpRunnable(CheckMobileRunnable checkRunnable) {
		this.checkRunnable = checkRunnable;
	}

	@Override public void run() {

		checkRunnable.activity.progressDialog.setMessage("Sending OTP");
		// nextInt(9000) yields 0 to 8999, so adding 1000 keeps the code between 1000 and 9999.
		Random r = new SecureRandom();
		// four-digit one-time password
		checkRunnable.activity.otp = r.nextInt(9000) + 1000;
		// The array order is mobile number, OTP, then file number.
		String[] params = new String[3];
		params[0] = checkRunnable.activity.mobileField.getText().toString();
		params[1] = checkRunnable.activity.otp + "";
		params[2] = checkRunnable.activity.fileNoField.getText().toString();

		SendOtpTask sendOtpTask = new SendOtpTask(checkRunnable.activity);
		sendOtpTask.execute(params);

	}

}
