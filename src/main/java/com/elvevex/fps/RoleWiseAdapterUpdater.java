/*
 * UI-thread step after RoleWiseSummaryLoader: binds the loaded KalamSummary list to the summary
 * list view and closes the loading dialog.
 */
package com.elvevex.fps;

import android.widget.Toast;

import com.elvevex.adapter.RoleSummaryAdapter;
import com.elvevex.util.AppLog;

class RoleWiseAdapterUpdater implements Runnable {
	final RoleWiseSummeryActivity activity;

	RoleWiseAdapterUpdater(RoleWiseSummeryActivity roleWiseSummeryActivity) {
		this.activity = roleWiseSummeryActivity;
	}

	@Override
	public void run() {
		try {
			RoleSummaryAdapter adapter = new RoleSummaryAdapter(
					activity,
					activity.items);
			activity.summaryList.setAdapter(adapter);
			activity.loadingDialog.dismiss();
		} catch (NullPointerException ne) {
			AppLog.debug(activity.tag, "No Result Found For Such File Number.");
			activity.loadingDialog.dismiss();
			Toast.makeText(activity.getApplicationContext(),
					"No Entry For Such File !", Toast.LENGTH_LONG).show();
			activity.finish();

		}
	}
}
