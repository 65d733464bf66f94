/*
 * Checks the code typed in the OTP dialog against the activity's OTP. A match closes the dialog,
 * stores the file number and a six-hour expiry in the session, and starts fetching. A mismatch
 * shows a toast and leaves the dialog open for another try.
 */
package com.elvevex.fps;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elvevex.fts.R;
import com.elvevex.util.AppLog;

import java.util.Calendar;
import java.util.Date;

class OtpOkClickListener implements View.OnClickListener {
	private final Dialog	dialog;
	final SendOtpTask		sendTask;

	OtpOkClickListener(final SendOtpTask sendOtpTask, final Dialog dialog) {
		sendTask = sendOtpTask;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		// The comparison is on text against the OTP's string form, so any extra character, such as
		// a trailing space, fails.
		if (((EditText)dialog.findViewById(R.id.otp_edittext_dialog_otpsubmit)).getText().toString().equals(sendTask.activity.otp + "")) {
			dialog.dismiss();
			final Date mydate = new Date(System.currentTimeMillis());
			final Calendar c = Calendar.getInstance();
			c.setTime(mydate);
			// The expiry is saved as toGMTString text, so code that reads otp_expires must parse
			// that format.
			c.add(Calendar.HOUR, 6);
			sendTask.activity.session.saveValue("fileno", sendTask.activity.fileNoField.getText().toString());
			sendTask.activity.session.saveValue("otp_expires", c.getTime().toGMTString());
			AppLog.debug(sendTask.activity.tag, "OTP session will expire at " + sendTask.activity.session.getValue("otp_expires", "0"));
			sendTask.activity.showFetchingProgress();
		} else {
			Toast.makeText(sendTask.activity.getApplicationContext(), "Invalid OTP !", Toast.LENGTH_SHORT).show();
		}
	}
}
