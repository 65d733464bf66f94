/*
 * Closes the search screen's progress dialog and opens FileStatusResult. The typed file number and
 * mobile number are passed as the FILENO and MOBILENO extras.
 */
package com.elvevex.fps;

import android.content.Context;
import android.content.Intent;

class OpenStatusRunnable implements Runnable {
	final FileSearchActivity activity;
	OpenStatusRunnable(FileSearchActivity activity) {
		this.activity = activity;
	}

	@Override public void run() {
		activity.progressDialog.dismiss();
		Context context = activity.getApplicationContext();
		Intent intent = new Intent(context, FileStatusResult.class);
		intent.putExtra("FILENO", activity.fileNoField.getText().toString());
		intent.putExtra("MOBILENO", activity.mobileField.getText().toString());
		activity.startActivity(intent);

	}

}
