/*
 * Fetch step for the summary screen, run on the thread that loadSummary starts. It sends
 * UserWiseSummeryAppDateWise the activity's betweenDays, kalam and six count values. Like the
 * details fetch, it makes one pass to count the h entries with d("CURRENTOWNER") true and size
 * activity.results. A second pass adds one SummaryRecord per such entry. It finishes by posting
 * showResults to the activity's handler.
 */
package com.elvevex.fps;

import java.util.ArrayList;

import a.a.a.h;
import com.elvevex.model.SummaryRecord;
import com.elvevex.util.AppLog;
import com.elvevex.util.ReportClient;

class FetchSummaryRunnable implements Runnable {

	final UserWiseSummeryAppDateWiseActivity activity;
	FetchSummaryRunnable(UserWiseSummeryAppDateWiseActivity activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			ReportClient client = new ReportClient();
			h response = client.callServiceWithCounts("UserWiseSummeryAppDateWise",
					this.activity.betweenDays, activity.kalam,
					activity.count0to30, activity
							.count31to45, activity.count46to60, activity.count61to75, activity.count76to90,
					activity.count91);
			if (response != null) {
				int totuserrecords = 0;
				for (int i = 0; i < response.a_(); i++) {
					Object obj = response.a_(i);
					if (obj instanceof h) {
						h soapRecord = (h) obj;
						if (soapRecord.d("CURRENTOWNER")) {
							totuserrecords++;
						}
					}
				}

				AppLog.logError(activity.tag, "totuserrecords: " + totuserrecords);
				this.activity.results = new ArrayList(totuserrecords);
				for (int i = 0; i < response.a_(); i++) {
					Object obj = response.a_(i);
					if (obj instanceof h) {
						h soapRecord = (h) obj;
						if (soapRecord.d("CURRENTOWNER")) {
							String owner = soapRecord.c("CURRENTOWNER").toString();
							// The six counts are taken with a_ at fixed positions 1 through 6,
							// whereas both owner values use c with string keys; reordering the
							// positions would shift every count column.
							String cnt0to30 = soapRecord.a_(1).toString();
							String cnt31to45 = soapRecord.a_(2).toString();
							String cnt46to60 = soapRecord.a_(3).toString();
							String cnt61to75 = soapRecord.a_(4).toString();
							String cnt76to90 = soapRecord.a_(5).toString();
							String cnt91 = soapRecord.a_(6).toString();
							String owner1 = soapRecord.c("CURRENTOWNER1").toString();

							activity.results.add(new SummaryRecord(owner, cnt0to30, cnt31to45, cnt46to60,
									cnt61to75, cnt76to90, cnt91, owner1));
						}
					}
				}

			}
		}
		catch (Exception e) {
			AppLog.logError(activity.tag, e.getMessage());
		}
		// Posted even after a caught exception, and unlike the details fetch the activity is not
		// finished here, so the display step decides how to handle missing results.
		this.activity.handler.post(this.activity.showResults);
	}

}
