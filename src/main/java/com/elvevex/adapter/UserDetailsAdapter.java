/*
 * Binds a list of UserDetail objects to tableitem_userwisedetails rows, showing getTranId, name,
 * village and taluka for each position. The superclass is given the same list, so its size sets
 * the number of rows.
 */
package com.elvevex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvevex.fts.R;
import com.elvevex.model.UserDetail;
import com.elvevex.util.AppLog;

import java.util.List;

public class UserDetailsAdapter extends ArrayAdapter {

	private String tag = UserDetailsAdapter.class.getSimpleName();
	private final Activity activity;
	private final List details;

	public UserDetailsAdapter(Activity activity, List details) {

		// getView below inflates its own row layout, so this resource id is not the one it uses
		// for rows.
		super(activity, R.layout.activity_rolewisesummery, details);

		this.activity = activity;
		this.details = details;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflator = this.activity.getLayoutInflater();
		View rowView = inflator.inflate(R.layout.tableitem_userwisedetails,
				null, true);
		try {
			final TextView tranId = (TextView) rowView
					.findViewById(R.id.uwd_tranid);
			TextView name = (TextView) rowView
					.findViewById(R.id.uwd_name);
			TextView village = (TextView) rowView.findViewById(R.id.uwd_village);
			TextView taluka = (TextView) rowView.findViewById(R.id.uwd_taluka);

			// The raw list is cast on every read; an element that is not a UserDetail throws here.
			tranId.setText(((UserDetail) details.get(position))
					.getTranId());
			name.setText(((UserDetail) details
					.get(position)).getName());
			village.setText(((UserDetail) details.get(position))
					.getVillage());
			taluka.setText(((UserDetail) details.get(position))
					.getTaluka());
		} catch (Exception ex) {
			// Only logged; the row is still returned with the fields bound before the error.
			AppLog.log(tag, "Problem :" + ex.getMessage());
		}
		return rowView;

	}
}
