/*
 * Shows each element of a list of summary records as one table row. getView inflates a fresh row
 * layout on every call, fills a user cell and six day-range count cells from the record at that
 * position, and returns the row. Any exception while filling, such as a missing view or an element
 * that is not a SummaryRecord, is caught and passed to AppLog.logError. The row is still returned,
 * with cells set before the failure filled and the rest left as the layout had them.
 */
package com.elvevex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvevex.fts.R;
import com.elvevex.model.SummaryRecord;
import com.elvevex.util.AppLog;

import java.util.List;

public class UserWiseSummaryAdapter  extends ArrayAdapter {
	private final Activity activity;
	private final List items;
	private String tag = UserWiseSummaryAdapter.class.getSimpleName();
	public UserWiseSummaryAdapter(Activity context, List items) {
		// getView builds rows from its own layout, so this one is not used for them.
		super(context, R.layout.activity_userwisesummeryappdatewise, items);
		this.activity = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater=activity.getLayoutInflater();
		View rowView=inflater.inflate(R.layout.tableitem_userwisesummeryappdatewise, null, true);

		try{
			TextView user = (TextView) rowView.findViewById(R.id.uwsad_user);
			TextView lessthan30 = (TextView) rowView.findViewById(R.id.uwsad_0to30days);
			TextView lessthan45 = (TextView) rowView.findViewById(R.id.uwsad_31to45days);	
			TextView lessthan60 = (TextView) rowView.findViewById(R.id.uwsad_46to60days);
			TextView lessthan75 = (TextView) rowView.findViewById(R.id.uwsad_61to75days);
			TextView lessthan90 = (TextView) rowView.findViewById(R.id.uwsad_76to90days);
			TextView morethan90 = (TextView) rowView.findViewById(R.id.uwsad_morethan90days);
			
			user.setText(((SummaryRecord) items.get(position)).getUser());	
			lessthan30.setText(((SummaryRecord) items.get(position)).getCount0to30());
			lessthan45.setText(((SummaryRecord) items.get(position)).getCount31to45());
			lessthan60.setText(((SummaryRecord) items.get(position)).getCount46to60());
			lessthan75.setText(((SummaryRecord) items.get(position)).getCount61to75());
			lessthan90.setText(((SummaryRecord) items.get(position)).getCount76to90());
			morethan90.setText(((SummaryRecord) items.get(position)).getCountAbove90());
		}catch(Exception e){
			AppLog.logError(tag, "Problem :" + e.getMessage());
		}
		return rowView;
	}
}
