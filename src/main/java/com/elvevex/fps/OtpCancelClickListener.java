/*
 * Cancel button for the OTP dialog: it only closes the dialog, so no session values are saved and
 * no fetch starts.
 */
package com.elvevex.fps;

import android.app.Dialog;
import android.view.View;

class OtpCancelClickListener implements View.OnClickListener {
	private final Dialog	dialog;
	final SendOtpTask		task;

	OtpCancelClickListener(final SendOtpTask sendOtpTask, final Dialog dialog) {
		task = sendOtpTask;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		dialog.dismiss();
	}
}
