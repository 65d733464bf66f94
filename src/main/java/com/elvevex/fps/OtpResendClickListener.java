/*
 * Resend link: closes the current OTP dialog, shows the progress dialog and runs a new SendOtpTask
 * with the same OTP value; when that task completes, it reopens a fresh OTP dialog.
 */
package com.elvevex.fps;

import android.app.Dialog;
import android.view.View;

class OtpResendClickListener implements View.OnClickListener {
	private final Dialog	dialog;
	final SendOtpTask		task;

	OtpResendClickListener(final SendOtpTask sendOtpTask, final Dialog dialog) {
		task = sendOtpTask;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		dialog.dismiss();
		task.activity.progressDialog.setMessage("Sending OTP");
		task.activity.progressDialog.show();
		new SendOtpTask(task.activity).execute(new String[] { task.activity.mobileField.getText().toString(), "" + task.activity.otp, task.activity.fileNoField.getText().toString() });
	}
}
