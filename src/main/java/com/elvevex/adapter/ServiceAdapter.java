/*
 * Fills list rows from three parallel arrays of service numbers, block numbers and areas. Each
 * position gets one tableitem_srv row, with the shruti.ttf typeface from assets on its three text
 * views. servicenumbers is given to the ArrayAdapter superclass and so fixes the row count, while
 * blocknumbers and areas are indexed with the same position.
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

public class ServiceAdapter extends ArrayAdapter
{
	
	private String tag = ServiceAdapter.class.getSimpleName();
	private final Activity activity;
	private String[] serviceNumbers;
	private String[] blockNumbers;
	private String[] areas;

    public ServiceAdapter(Activity activity, String[] servicenumbers, String[] blocknumbers, String[] areas) {
        super(activity, R.layout.table_srv,servicenumbers);
        this.activity = activity;
        this.serviceNumbers = servicenumbers;
        this.blockNumbers = blocknumbers;
        this.areas = areas;        
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflator = activity.getLayoutInflater();
        View rowView = inflator.inflate(R.layout.tableitem_srv, null, true);
        
        // A failed font load, a missing view, or a blocknumbers or areas array shorter than
        // servicenumbers is caught and logged. The row is still returned with the fields set
        // before the failure.
        try
        {
        Typeface shruti = Typeface.createFromAsset(activity.getAssets(), "shruti.ttf");
        TextView service = (TextView) rowView.findViewById(R.id.txtSrvno);
        TextView block= (TextView) rowView.findViewById(R.id.txtBlkno);
        TextView area = (TextView) rowView.findViewById(R.id.txtArea);
        service.setTypeface(shruti);
        block.setTypeface(shruti);
        area.setTypeface(shruti);
        
        service.setText(serviceNumbers[position]);
        block.setText(blockNumbers[position]);
        area.setText(areas[position]);
        }
        catch(Exception ex)
        {
       	 AppLog.log(tag,"Problem :"+ex.getMessage());
        }
        
        return rowView;
        
    }
}
