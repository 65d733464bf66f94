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
		Random r = new SecureRandom();
		// four-digit one-time password
		checkRunnable.activity.otp = r.nextInt(9000) + 1000;
		String[] configParams = new String[3];
		configParams[0] = checkRunnable.activity.mobileField.getText().toString();
		configParams[1] = checkRunnable.activity.otp + "";
		configParams[2] = checkRunnable.activity.fileNoField.getText().toString();

		SendOtpTask sendOtpTask = new SendOtpTask(checkRunnable.activity);
		sendOtpTask.execute(configParams);

	}

}
