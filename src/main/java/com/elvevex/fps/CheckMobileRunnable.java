/*
 * Checks the file number and mobile number typed on the search screen against the report service's
 * CheckMobileNO call, then hands exactly one follow-up runnable to the UI thread. Entries that are
 * h instances with d("FNAME") true are counted. A positive count leads to OTP sending and a zero
 * count to a not-registered message. An IOException takes the connection-error path, and any other
 * exception shows the alternate not-registered message.
 */
package com.elvevex.fps;

import java.io.IOException;

import a.a.a.h;
import com.elvevex.util.AppLog;
import com.elvevex.util.ReportClient;

class CheckMobileRunnable implements Runnable {

	final FileSearchActivity activity;
	CheckMobileRunnable(FileSearchActivity activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			ReportClient reportRegistrationClient = new ReportClient();
			h response = reportRegistrationClient.callServiceWithMobile("CheckMobileNO",
					this.activity.fileNoField.getText().toString(), this.activity.mobileField.getText().toString());
			int totrecords = 0;
			if (response != null) {
				for (int i = 0; i < response.a_(); i++) {
					Object obj = response.a_(i);
					if (obj instanceof h) {
						h soapRecord = (h) obj;
						if (soapRecord.d("FNAME")) {
							totrecords++;

						}
					}
				}

			}

			AppLog.logError(this.activity.tag, "totrecords:" + totrecords);
			// A single qualifying entry is enough, so a count of 1 and a count of 5 both send one
			// OTP.
			if (totrecords > 0) {

				activity.runOnUiThread(new SendOtpRunnable(this));
			}
			else {

				activity.runOnUiThread(new MobileNotRegisteredRunnable(this));

			}
		}
		catch (IOException ioe) {
			// IOException is caught ahead of the general Exception, so network failures lead to
			// the wireless-settings prompt instead of the not-registered toast.
			AppLog.logWarn(activity.tag, ioe.getMessage());
			activity.runOnUiThread(new ConnectionErrorRunnable(this));

		}
		catch (Exception ex) {
			AppLog.logWarn(activity.tag, ex.getMessage());
			activity.runOnUiThread(new MobileNotRegisteredAltRunnable(this));

		}
	}

}
