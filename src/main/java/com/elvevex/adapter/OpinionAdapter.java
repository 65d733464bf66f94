/*
 * Shows one opinion per row. For each position it inflates tableitem_openion, applies the
 * shruti.ttf typeface from assets to four text views, and fills them from four parallel arrays at
 * that index. usernames is handed to the ArrayAdapter superclass, so its length sets the row
 * count, and the other three arrays are read with the same position.
 */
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

public class OpinionAdapter extends ArrayAdapter {

	private String tag = OpinionAdapter.class.getSimpleName();
	private final Activity activity;
	private String[] usernames;
	private String[] sendDates;
	private String[] receiveDates;
	private String[] opinions;

	public OpinionAdapter(Activity activity, String[] usernames,
			String[] sendDates, String[] receiveDates, String[] opinions) {
		super(activity, R.layout.table_openion, usernames);
		this.activity = activity;
		this.usernames = usernames;
		this.sendDates = sendDates;
		this.receiveDates = receiveDates;
		this.opinions = opinions;
		// Logs the number of rows at construction time.
		AppLog.log(tag, usernames.length + "");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflator = activity.getLayoutInflater();
		View rowView = inflator
				.inflate(R.layout.tableitem_openion, null, true);

		try {
			Typeface shruti = Typeface.createFromAsset(activity.getAssets(),
					"shruti.ttf");
			TextView txtUsername = (TextView) rowView.findViewById(R.id.txtUsername);
			TextView txtSenddate = (TextView) rowView.findViewById(R.id.txtSenddate);
			TextView txtReceivedate = (TextView) rowView
					.findViewById(R.id.txtReceivedate);
			TextView txtOpenion= (TextView) rowView.findViewById(R.id.txtOpenion);
			txtUsername.setTypeface(shruti);
			txtSenddate.setTypeface(shruti);
			txtReceivedate.setTypeface(shruti);
			txtOpenion.setTypeface(shruti);

			txtUsername.setText(usernames[position]);
			txtSenddate.setText(sendDates[position]);
			txtReceivedate.setText(receiveDates[position]);
			txtOpenion.setText(opinions[position]);
		} catch (Exception ex) {
			AppLog.log(tag, "Problem :" + ex.getMessage());
		}

		return rowView;

	}
}
