/*
 * Background step that calls the RoleWiseSummery service, builds KalamSummary objects from the
 * reply into activity.items, and then posts activity.refreshRunnable to the activity's handler
 * whether or not the load succeeded.
 */
package com.elvevex.fps;

import java.util.ArrayList;

import a.a.a.h;

import com.elvevex.model.KalamSummary;
import com.elvevex.util.AppLog;
import com.elvevex.util.ReportClient;

class RoleWiseSummaryLoader implements Runnable {
	final RoleWiseSummeryActivity activity;

	RoleWiseSummaryLoader(RoleWiseSummeryActivity roleWiseSummeryActivity) {
		this.activity = roleWiseSummeryActivity;
	}

	@Override
	public void run() {
		try {
			int tot = 0;
			final ReportClient client = new ReportClient();
			final h response = client.callService("RoleWiseSummery");
			if (response != null) {
				// The first pass only counts rows to set the list's initial capacity; the list
				// would still grow without it.
				for (int i = 0; i < response.a_(); i++) {
					final Object obj = response.a_(i);
					if (obj instanceof h) {
						final h record = (h) obj;
						if (record.d("KALAM"))
							tot++;

					}
				}
				AppLog.debug(activity.tag, "totkalamrecords: " + tot);
				activity.items = new ArrayList<KalamSummary>(tot);
								
				for (int i = 0; i < response.a_(); i++) {
					final Object obj = response.a_(i);
					if (obj instanceof h) {
						final h record = (h) obj;
						if (record.d("KALAM")) {
							// The first constructor argument is an empty string, followed by
							// KALAM, the six CNT fields from CNT0TO30 to CNT91, and TOTAL, in that
							// order.
							activity.items.add(new KalamSummary("",
									record.c("KALAM").toString(), record
											.c("CNT0TO30").toString(), record
											.c("CNT31TO45").toString(), record
											.c("CNT46TO60").toString(), record
											.c("CNT61TO75").toString(), record
											.c("CNT76TO90").toString(), record
											.c("CNT91").toString(), record
											.c("TOTAL").toString()));

						}
					}
				}
			}
		} catch (final Exception ex) {
			// A failure mid-loop keeps the summaries added so far; a null reply leaves items
			// unchanged, which can send the updater into its NullPointerException path.
			AppLog.debug(activity.tag, ex.getMessage());
		}
		activity.handler.post(activity.refreshRunnable);
	}
}
