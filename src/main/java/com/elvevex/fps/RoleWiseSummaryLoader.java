package com.elvevex.fps;

import java.util.ArrayList;

import com.elvevex.model.KalamSummary;
import com.elvevex.util.AppLog;
import com.elvevex.util.ReportClient;

import webservice.soap.model.SoapRecord;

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
			final SoapRecord q = client.call("RoleWiseSummery");
			if (q != null) {
				for (int i = 0; i < q.getPropertyCount(); i++) {
					final Object nj = q.getPropertyAt(i);
					if (nj instanceof SoapRecord) {
						final SoapRecord record = (SoapRecord) nj;
						if (record.hasProperty("KALAM"))
							tot++;

					}
				}
				AppLog.debug(activity.tag, "totkalamrecords: " + tot);
				activity.summaries = new ArrayList<KalamSummary>(tot);
								
				for (int i = 0; i < q.getPropertyCount(); i++) {
					final Object nj = q.getPropertyAt(i);
					if (nj instanceof SoapRecord) {
						final SoapRecord record = (SoapRecord) nj;
						if (record.hasProperty("KALAM")) {
							activity.summaries.add(new KalamSummary("",
									record.getProperty("KALAM").toString(), record
											.getProperty("CNT0TO30").toString(), record
											.getProperty("CNT31TO45").toString(), record
											.getProperty("CNT46TO60").toString(), record
											.getProperty("CNT61TO75").toString(), record
											.getProperty("CNT76TO90").toString(), record
											.getProperty("CNT91").toString(), record
											.getProperty("TOTAL").toString()));

						}
					}
				}
			}
		} catch (final Exception ex) {
			AppLog.debug(activity.tag, ex.getMessage().toString());
		}
		activity.handler.post(activity.updateRunnable);
	}
}
