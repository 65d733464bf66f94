/*
 * Opens UserWiseSummeryAppDateWiseActivity for the 31 to 45 day range of a summary row, sending
 * the kalam cell's current text and the range as extras.
 */
package com.elvevex.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvevex.fps.UserWiseSummeryAppDateWiseActivity;

class Days31To45ClickListener implements View.OnClickListener {
	final RoleSummaryAdapter adapter;
	private final TextView kalamView;

	Days31To45ClickListener(RoleSummaryAdapter adapter,
			TextView kalamView) {
		this.adapter = adapter;
		this.kalamView = kalamView;
	}

	@Override
	public void onClick(View v) {
		Intent intObj = new Intent(adapter.activity,
				UserWiseSummeryAppDateWiseActivity.class);
		intObj.putExtra("betweenDays", "between 31 and 45");
		intObj.putExtra("kalam", kalamView.getText());
		intObj.putExtra("cnt0to30", "0 strCnt0to30");
		// Of the six count extras only cnt31to45 holds COUNT(*). The rest hold 0 with the same
		// alias names, matching the other range listeners key for key.
		intObj.putExtra("cnt31to45", "COUNT(*) strCnt31to45");
		intObj.putExtra("cnt46to60", "0 strCnt46to60");
		intObj.putExtra("cnt61to75", "0 strCnt61to75");
		intObj.putExtra("cnt76to90", "0 strCnt76to90");
		intObj.putExtra("cnt91", "0 strCnt91");

		adapter.activity.startActivity(intObj);
	}

}
