/*
 * Runs on the UI thread after FileStatusLoader: it binds the parsed arrays to three list views and
 * the single fields to labels, then closes the loading dialog. Most labels get the value appended
 * to the text they already show; village and taluka replace it. A NullPointerException, such as
 * one from arrays the loader never built, closes the dialog, shows a no-entry toast and finishes
 * the activity.
 */
package com.elvevex.fps;

import android.widget.Toast;

import com.elvevex.adapter.FileListAdapter;
import com.elvevex.adapter.OpinionAdapter;
import com.elvevex.adapter.ServiceAdapter;
import com.elvevex.fts.R;
import com.elvevex.util.AppLog;

class FileStatusUiUpdater implements Runnable {
	final FileStatusResult	result;

	FileStatusUiUpdater (FileStatusResult result) {
		this.result = result;
	}

	@Override
	public void run() {
		try {
			FileListAdapter adapter = new FileListAdapter(result,result.prevOwners, result.currentOwners, result.kalams, result.outTimes, result.fileTypes);
			result.fileStatusList.setAdapter(adapter);
			OpinionAdapter opinionAdapter = new OpinionAdapter(result, result.opinionUsers, result.opinionSendDates, result.opinionReceiveDates, result.opinions);
			result.opinionStatusList.setAdapter(opinionAdapter);
			ServiceAdapter serviceAdapter = new ServiceAdapter(result,result.srvNos, result.blockNos, result.areas);
			result.serviceStatusList.setAdapter(serviceAdapter);
			result.nameValue.setText(result.nameValue.getText()+" : "+ result.applicantName);
			result.addressValue.setText(result.addressValue.getText()+" : "+ result.applicantAddress);
			result.villageValue.setText(result.villageName);
			result.countyValue.setText(result.talukaName);
			// The last movement row's file type is taken as the current status.
			String currentStatus = result.fileTypes[result.fileTypes.length-1];
			AppLog.debug(result.tag,"currentStatus: "+currentStatus);
			// "-" from the loader, or either the sent or the accepted string, is shown as the
			// under-process string; any other type is shown as it is.
			if(currentStatus.equals("-") || currentStatus.equals(result.getResources().getString(R.string.sent_guj_str)) || currentStatus.equals(result.getResources().getString(R.string.accepted_guj_str)) ) {
				result.currentStatusValue.setText(result.currentStatusValue.getText()+" : "+result.getResources().getString(R.string.underprocess_guj_str));
			} else
			result.currentStatusValue.setText(result.currentStatusValue.getText()+" : "+currentStatus);
			// The first movement row supplies the kalam label.
			result.kalamValue.setText(result.kalamValue.getText()+" : "+result.kalams[0]);
			result.loadingDialog.dismiss();
		} catch (NullPointerException ne) {
			AppLog.debug(result.tag,"No Result Found For Such File Number.");
			result.loadingDialog.dismiss();
			Toast.makeText(result.getApplicationContext(), "No Entry For Such File !", Toast.LENGTH_LONG).show();
			result.finish();
		}
	}
}
