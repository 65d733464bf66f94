/*
 * Fetch step for the details screen, run on the thread that loadDetails starts. It calls
 * UserWiseDetails with the activity's betweenDays, kalam and owner and walks the response twice.
 * The first pass counts the h entries with d("CURRENTOWNER") true to size the list. The second
 * pass builds a UserDetail from each such entry into activity.result. It then posts showResults to
 * the activity's handler so the list is bound on the UI thread.
 */
package com.elvevex.fps;

import java.util.ArrayList;

import a.a.a.h;
import com.elvevex.model.UserDetail;
import com.elvevex.util.AppLog;
import com.elvevex.util.ReportClient;

class FetchDetailsRunnable implements Runnable {

	final UserWiseDetailsActivity activity;
	FetchDetailsRunnable(UserWiseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			ReportClient client = new ReportClient();
			h response = client.callServiceWithKalam("UserWiseDetails", activity.betweenDays,
					this.activity.kalam, this.activity.owner);
			if (response != null) {
				int totdetailrecords = 0;
				for (int i = 0; i < response.a_(); i++) {
					Object obj = response.a_(i);
					if (obj instanceof h) {
						h soapRecord = (h) obj;
						if (soapRecord.d("CURRENTOWNER")) {
							totdetailrecords++;
						}
					}
				}

				AppLog.logError(activity.tag, "totdetailrecords: " + totdetailrecords);
				// Capacity comes from the first pass, so three qualifying entries give a list
				// sized for 3 that the second pass fills in the same order.
				activity.result = new ArrayList(totdetailrecords);
				for (int i = 0; i < response.a_(); i++) {
					Object obj = response.a_(i);
					if (obj instanceof h) {
						h soapRecord = (h) obj;
						if (soapRecord.d("CURRENTOWNER")) {
							String tranId = soapRecord.c("TRANID").toString();
							String fileDate = soapRecord.c("FILEDATE").toString();
							String appDate = soapRecord.c("APPDATE").toString();
							String taluka = soapRecord.c("TALUKA").toString();
							String village = soapRecord.c("VILLAGE").toString();
							String name = soapRecord.c("NAME").toString();
							String srNoYear = soapRecord.c("SRNOYEAR").toString();
							activity.result.add(new UserDetail(tranId, fileDate, appDate, taluka, village,
									name, srNoYear));

						}
					}
				}

			}
		}
		catch (Exception e) {
			AppLog.logError(activity.tag, e.getMessage());
			this.activity.finish();
		}
		// This post runs after success, after a null response and after a caught exception alike,
		// so the display step may find result still null.
		this.activity.handler.post(this.activity.showResults);
	}

}
