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
			result.fileListView.setAdapter(adapter);
			OpinionAdapter openonadapter = new OpinionAdapter(result, result.opinionUsers, result.opinionSendDates, result.opinionReceiveDates, result.opinions);
			result.opinionListView.setAdapter(openonadapter);
			ServiceAdapter serviceadapter = new ServiceAdapter(result,result.srvNos, result.blockNos, result.areas);
			result.serviceListView.setAdapter(serviceadapter);
			result.nameText.setText(result.nameText.getText()+" : "+ result.applicantName);
			result.addressText.setText(result.addressText.getText()+" : "+ result.applicantAddress);
			String currentStatus = result.fileTypes[result.fileTypes.length-1];
			AppLog.debug(result.tag,"currentStatus: "+currentStatus);
			if(currentStatus.equals("-") || currentStatus.equals(result.getResources().getString(R.string.sent_guj_str)) || currentStatus.equals(result.getResources().getString(R.string.accepted_guj_str)) ) {
				result.statusText.setText(result.statusText.getText()+" : "+result.getResources().getString(R.string.underprocess_guj_str));
			} else
			result.statusText.setText(result.statusText.getText()+" : "+currentStatus);
			result.kalamText.setText(result.kalamText.getText()+" : "+result.kalams[0]);
			result.progressDialog.dismiss();
		} catch (NullPointerException ne) {
			AppLog.debug(result.tag,"No Result Found For Such File Number.");
			result.progressDialog.dismiss();
			Toast.makeText(result.getApplicationContext(), "No Entry For Such File !", Toast.LENGTH_LONG).show();
			result.finish();
		}
	}
}
