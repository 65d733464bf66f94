/*
 * Display step posted after the summary fetch. It binds activity.results to a
 * UserWiseSummaryAdapter and closes the progress dialog. On a NullPointerException it logs, closes
 * the dialog, shows a no-entry toast and finishes the activity.
 */
package com.elvevex.fps;

import android.widget.Toast;

import com.elvevex.adapter.UserWiseSummaryAdapter;
import com.elvevex.util.AppLog;

class ShowSummaryListRunnable implements Runnable {
	final UserWiseSummeryAppDateWiseActivity activity;
	ShowSummaryListRunnable(UserWiseSummeryAppDateWiseActivity activity) {
		this.activity = activity;
	}

	@Override public void run() {

		try {
			UserWiseSummaryAdapter adapter = new UserWiseSummaryAdapter(activity,
					this.activity.results);
			this.activity.listView.setAdapter(adapter);
			this.activity.progressDialog.dismiss();
		}
		catch (NullPointerException npe) {
			AppLog.logError(activity.tag, "No Result Found For Such File Number.");
			activity.progressDialog.dismiss();
			Toast.makeText(activity.getApplicationContext(), "No Entry For Such File !", Toast.LENGTH_LONG).show();
			this.activity.finish();
		}

	}
}
