/*
 * Binds four parallel String arrays to list rows. For each position it inflates tableitem_file,
 * applies the shruti.ttf typeface from assets to four text views, and shows the previous owner,
 * owner, date and process at that index. The ArrayAdapter superclass counts rows from items, so
 * the other arrays are read at positions up to items.length - 1.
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

public class FileListAdapter extends ArrayAdapter {

	private String tag = FileListAdapter.class.getSimpleName();
	private final Activity activity;
	private String[] previousOwners;
	private final String[] owners;
	private final String[] dates;
	private final String[] processes;
	private final String[] items;

	public FileListAdapter(Activity activity, String[] previousOwners,
			String[] owners, String[] items, String[] dates,
			String[] processes) {
		super(activity, R.layout.table_file, items);
		this.activity = activity;
		this.previousOwners = previousOwners;
		this.owners = owners;
		this.items = items;
		this.dates = dates;
		this.processes = processes;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflator = activity.getLayoutInflater();
		View rowView = inflator.inflate(R.layout.tableitem_file, null, true);

		try {
			Typeface shruti = Typeface.createFromAsset(activity.getAssets(),
					"shruti.ttf");
			TextView txtPrevowner = (TextView) rowView
					.findViewById(R.id.txtPrevowner);
			TextView txtOwner = (TextView) rowView.findViewById(R.id.txtOwner);
			TextView txtDate = (TextView) rowView.findViewById(R.id.txtDate);
			TextView txtProcess = (TextView) rowView
					.findViewById(R.id.txtProcess);
			txtPrevowner.setTypeface(shruti);
			txtOwner.setTypeface(shruti);
			txtDate.setTypeface(shruti);
			txtProcess.setTypeface(shruti);

			txtPrevowner.setText(previousOwners[position]);
			txtOwner.setText(owners[position]);
			txtDate.setText(dates[position]);
			txtProcess.setText(processes[position]);
		} catch (Exception ex) {
			AppLog.log(tag, "Problem :" + ex.getMessage());
		}

		return rowView;

	}
}
