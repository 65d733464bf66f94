package com.elvevex.fps;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevex.fts.R;
import com.elvevex.util.AppLog;

import java.net.URLEncoder;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class SendOtpTask extends AsyncTask<String, Void, Void> {

	final FileSearchActivity activity;

	/** The SMS gateway's sendsms address; a run points it at a gateway it can reach. */
	public static String smsGatewayUrl = "http://smsidea.dynasoft.in/sendsms.aspx";

	SendOtpTask(final FileSearchActivity fileSearchActivity) {
		activity = fileSearchActivity;
	}

	/** Sends the OTP by SMS; params are the mobile number, the OTP and the file number. */
	protected Void sendOtp(final String... params) {
		try {
			final String url = smsGatewayUrl + "?mobile=0000000000&pass=YOUR_PASSWORD&senderid=YOUR_SENDER_ID&to="
					+ params[0]
					+ "&msg="
					+ URLEncoder
							.encode(
									"Your otp for file no "
											+ params[2] + " is "
											+ params[1]
											+ " \n(File tracking system Northvale records bureau)",
									"UTF-8");
			// the query carries credentials and the OTP, so only the endpoint is logged
			AppLog.debug(activity.tag, "Requesting to : " + url.substring(0, url.indexOf('?')));
			HttpClient client = new DefaultHttpClient();
			final HttpGet request = new HttpGet(url);
			client.execute(request);
			client.getConnectionManager().shutdown();
		} catch (final Exception e) {
			// the toast goes to the UI thread, so this task ends and the OTP dialog still comes
			activity.runOnUiThread(() ->
					Toast.makeText(activity.getApplicationContext(),"Failed to send OTP ", Toast.LENGTH_SHORT).show());
			AppLog.error(activity.tag, e.getMessage());
		}
		return null;
	}
	
	protected void showOtpDialog() {
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.dialog_otp_submit);
		dialog.setTitle("OTP");
		dialog.show();
		
		((TextView) dialog.findViewById(R.id.lblgetotp_textview_dialog_otpsubmit)).setTypeface(activity.typeface, Typeface.BOLD);
		((TextView) dialog.findViewById(R.id.lblresendotp_textview_dialog_otpsubmit)).setTypeface(activity.typeface, Typeface.BOLD);
		
		dialog.findViewById(R.id.ok_button_dialog_otpsubmit).setOnClickListener(new OtpOkClickListener(this, dialog));
		dialog.findViewById(R.id.cancel_button_dialog_otpsubmit).setOnClickListener(new OtpCancelClickListener(this, dialog));
		dialog.findViewById(R.id.lblresendotp_textview_dialog_otpsubmit).setOnClickListener(new OtpResendClickListener(this, dialog));	
	}

	protected void scheduleReshow(Void result) {
		new Handler().postDelayed(new DelayedReshowRunnable(this), 1000);
	}

	@Override
	protected Void doInBackground(String... params) {
		return sendOtp(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		scheduleReshow(result);
	}

}
