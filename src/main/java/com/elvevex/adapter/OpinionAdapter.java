package com.elvevex.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvevex.fts.R;
import com.elvevex.util.AppLog;

/**
 * Row adapter over four parallel arrays indexed by list position.
 */
public class OpinionAdapter extends ArrayAdapter {

	private String tag = OpinionAdapter.class.getSimpleName();
	private final Activity activity;
	private String[] usernames;
	private String[] sendDates;
	private String[] receiveDates;
	private String[] opinions;

	public OpinionAdapter(Activity activity, String[] usernames,
			String[] sendDates, String[] receiveDates, String[] opinions) {
		// The row count comes from usernames, so the dates and opinions arrays need at least as
		// many entries.
		super(activity, R.layout.table_openion, usernames);
		this.activity = activity;
		this.usernames = usernames;
		this.sendDates = sendDates;
		this.receiveDates = receiveDates;
		this.opinions = opinions;
		AppLog.log(tag, usernames.length + "");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflator = activity.getLayoutInflater();
		View rowView = inflator
				.inflate(R.layout.tableitem_openion, null, true);

		// An exception is only logged; the row is returned with the fields not yet set left blank.
		try {
			// The font file is loaded from the app assets each time a row is built.
			Typeface shruti = Typeface.createFromAsset(activity.getAssets(),
					"shruti.ttf");
			TextView tv1 = (TextView) rowView.findViewById(R.id.txtUsername);
			TextView tv2 = (TextView) rowView.findViewById(R.id.txtSenddate);
			TextView tv3 = (TextView) rowView
					.findViewById(R.id.txtReceivedate);
			TextView tv4= (TextView) rowView.findViewById(R.id.txtOpenion);
			tv1.setTypeface(shruti);
			tv2.setTypeface(shruti);
			tv3.setTypeface(shruti);
			tv4.setTypeface(shruti);

			tv1.setText(usernames[position]);
			tv2.setText(sendDates[position]);
			tv3.setText(receiveDates[position]);
			tv4.setText(opinions[position]);
		} catch (Exception ex) {
			AppLog.log(tag, "Problem :" + ex.getMessage());
		}

		return rowView;

	}
}
