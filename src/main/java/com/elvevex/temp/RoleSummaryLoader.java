/*
 * Calls the RoleWiseSummery service when run and unpacks the response into eight parallel String
 * arrays on the given activity, one slot per qualifying entry. It makes two passes over the
 * response: the first counts entries that are h instances answering true to d("KALAM") and sizes
 * the arrays; the second fills them in the same order. Any exception is caught and only its
 * message is logged.
 */
package com.elvevex.temp;

import a.a.a.h;

import com.elvevex.util.AppLog;
import com.elvevex.util.ReportClient;

class RoleSummaryLoader implements Runnable {
	final CopyOfDashboardActivity activity;

	RoleSummaryLoader(CopyOfDashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			h response = new ReportClient()
					.callService("RoleWiseSummery");

			// On a null response the activity's arrays keep whatever they held before.
			if (response != null ) {
				
				int totrecord = 0;
				for (int i = 0; i < response.a_(); i++) {
					Object obj = response.a_(i);
					if (obj instanceof h) {
						h record = (h) obj;
						if (record.d("KALAM")) {
							totrecord++;
						}
					}
				}
				
				AppLog.log(activity.tag,"totrecord:"+totrecord);
				
				// Each array is replaced rather than cleared; with zero matches they become empty
				// arrays, not null.
				activity.kalams = new String[totrecord];
				activity.cnt0To30 = new String[totrecord];
				activity.cnt31To45 = new String[totrecord];
				activity.cnt46To60 = new String[totrecord];
				activity.cnt61To75 = new String[totrecord];
				activity.cnt76To90 = new String[totrecord];
				activity.cnt91 = new String[totrecord];
				activity.totals = new String[totrecord];
			
				// rows are packed in order; non-matching properties are skipped
				int row = 0;
				// This loop must use the same test as the counting loop above, or row would drift
				// from totrecord.
				for (int i = 0; i < response.a_(); i++) {
					Object obj = response.a_(i);
					if (obj instanceof h) {
						h record = (h) obj;
						if (record.d("KALAM")) {

							activity.kalams[row] = record.c("KALAM").toString();
							activity.cnt0To30[row] = record.c("CNT0TO30").toString();
							activity.cnt31To45[row] = record.c("CNT31TO45").toString();
							activity.cnt46To60[row] = record.c("CNT46TO60").toString();
							activity.cnt61To75[row] = record.c("CNT61TO75").toString();
							activity.cnt76To90[row] = record.c("CNT76TO90").toString();
							activity.cnt91[row] = record.c("CNT91").toString();
							activity.totals[row] = record.c("TOTAL").toString();
							row++;
							
						}
					}
				}

				for (int i = 0; i < totrecord; i++) {
					
					AppLog.log(activity.tag, activity.kalams[i]);
					AppLog.log(activity.tag, activity.cnt0To30[i]);
					AppLog.log(activity.tag, activity.cnt31To45[i]);
					AppLog.log(activity.tag, activity.cnt46To60[i]);
					AppLog.log(activity.tag, activity.cnt61To75[i]);
					AppLog.log(activity.tag, activity.cnt76To90[i]);
					AppLog.log(activity.tag, activity.cnt91[i]);
					AppLog.log(activity.tag, activity.totals[i]);

				}
			}

		} catch (Exception e) {
			
			// String.valueOf turns a null message into "null" instead of throwing.
			AppLog.log(activity.tag, String.valueOf(e.getMessage()));
		}
	
	
	}
}
