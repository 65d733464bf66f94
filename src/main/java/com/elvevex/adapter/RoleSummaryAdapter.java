/*
 * Renders a list of KalamSummary objects as table rows with a kalam column, six day-range count
 * columns and a total, and wires each count column to open a detail screen. Each row gets new
 * listener objects. The six day-range listeners share this adapter, used for its package-visible
 * activity, and the row's kalam TextView, whose text they read on click. The kalam column also
 * gets a listener.
 */
package com.elvevex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvevex.fts.R;
import com.elvevex.model.KalamSummary;
import com.elvevex.util.AppLog;

import java.util.List;

public class RoleSummaryAdapter extends ArrayAdapter {

	private String tag = RoleSummaryAdapter.class.getSimpleName();
	/**
	 * Package-private so the click listeners in this package can build Intents with it and start
	 * activities from it.
	 */
	final Activity activity;
	private final List summaries;

	public RoleSummaryAdapter(Activity activity, List summaries) {
		super(activity, R.layout.activity_rolewisesummery, summaries);

		this.activity = activity;
		this.summaries = summaries;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflator = this.activity.getLayoutInflater();
		View rowView = inflator.inflate(R.layout.tableitem_rolewisesummery,
				null, true);
		try {

			TextView tv_kalam = (TextView) rowView.findViewById(R.id.rws_kalam);
			TextView tv_0to30 = (TextView) rowView
					.findViewById(R.id.rws_0to30days);
			TextView tv_31to45 = (TextView) rowView
					.findViewById(R.id.rws_31to45days);
			TextView tv_46to60 = (TextView) rowView
					.findViewById(R.id.rws_46to60days);
			TextView tv_61to75 = (TextView) rowView
					.findViewById(R.id.rws_61to75days);
			TextView tv_76to90 = (TextView) rowView
					.findViewById(R.id.rws_76to90days);
			TextView tv_over90 = (TextView) rowView
					.findViewById(R.id.rws_morethan90days);
			TextView tv_total = (TextView) rowView
					.findViewById(R.id.rws_total);

			// The list is untyped, so every read casts to KalamSummary. Any other element type
			// throws ClassCastException, which the catch below logs.
			tv_kalam.setText(((KalamSummary) summaries.get(position))
					.getKalam());
			tv_0to30.setText(((KalamSummary) summaries.get(position))
					.getDays0To30());
			tv_31to45.setText(((KalamSummary) summaries.get(position))
					.getDays31To45());
			tv_46to60.setText(((KalamSummary) summaries.get(position))
					.getDays46To60());
			tv_61to75.setText(((KalamSummary) summaries.get(position))
					.getDays61To75());
			tv_76to90.setText(((KalamSummary) summaries.get(position))
					.getDays76To90());
			tv_over90.setText(((KalamSummary) summaries.get(position))
					.getDaysOver90());
			tv_total.setText(((KalamSummary) summaries.get(position))
					.getTotal());

			tv_kalam.setOnClickListener(new RoleSummaryClickListener(this));

			// Each listener keeps tv_kalam itself, not its current text, so a click sends whatever
			// the kalam cell shows at that moment.
			tv_0to30.setOnClickListener(new Days0To30ClickListener(this,tv_kalam));
			tv_31to45.setOnClickListener(new Days31To45ClickListener(this,tv_kalam));
			tv_46to60.setOnClickListener(new Days46To60ClickListener(this,tv_kalam));
			tv_61to75.setOnClickListener(new Days61To75ClickListener(this,tv_kalam));
			tv_76to90.setOnClickListener(new Days76To90ClickListener(this,tv_kalam));
			tv_over90.setOnClickListener(new DaysOver90ClickListener(this,tv_kalam));
			
			
		} catch (Exception ex) {
			// Only logged. If binding stopped partway, the row is still returned with later cells
			// empty and without click listeners.
			AppLog.log(tag, "Problem :" + ex.getMessage());
		}
		return rowView;

	}
}
