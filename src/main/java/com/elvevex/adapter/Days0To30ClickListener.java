/*
 * Opens UserWiseSummeryAppDateWiseActivity for the 0 to 30 day range of one summary row, passing
 * the row's kalam text and a fixed set of count extras.
 */
package com.elvevex.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvevex.fps.UserWiseSummeryAppDateWiseActivity;

class Days0To30ClickListener implements View.OnClickListener {
	final RoleSummaryAdapter adapter;
	private final TextView kalamView;

	Days0To30ClickListener(RoleSummaryAdapter adapter,
			TextView kalamView) {
		this.adapter = adapter;
		this.kalamView = kalamView;
	}

	@Override
	public void onClick(View v) {
		Intent intObj = new Intent(adapter.activity,
				UserWiseSummeryAppDateWiseActivity.class);
		intObj.putExtra("betweenDays", "between 0 and 30");
		intObj.putExtra("kalam", kalamView.getText());
		// Only this range's extra carries COUNT(*). The other five carry a constant 0 under their
		// own alias, so every range listener sends the same six keys.
		intObj.putExtra("cnt0to30", "COUNT(*) strCnt0to30");
		intObj.putExtra("cnt31to45", "0 strCnt31to45");
		intObj.putExtra("cnt46to60", "0 strCnt46to60");
		intObj.putExtra("cnt61to75", "0 strCnt61to75");
		intObj.putExtra("cnt76to90", "0 strCnt76to90");
		intObj.putExtra("cnt91", "0 strCnt91");
		adapter.activity.startActivity(intObj);
	}

}
