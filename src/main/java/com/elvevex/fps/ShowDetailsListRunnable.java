/*
 * Display step posted after the details fetch. It binds activity.result to a UserDetailsAdapter on
 * the list and closes the progress dialog. If a NullPointerException is thrown, it logs, closes
 * the dialog, shows a no-entry toast and finishes the activity.
 */
package com.elvevex.fps;

import android.widget.Toast;

import com.elvevex.adapter.UserDetailsAdapter;
import com.elvevex.util.AppLog;

class ShowDetailsListRunnable implements Runnable {

	final UserWiseDetailsActivity activity;

	ShowDetailsListRunnable(UserWiseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			UserDetailsAdapter adapter = new UserDetailsAdapter(activity, activity.result);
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
