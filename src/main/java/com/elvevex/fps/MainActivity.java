/*
 * Entry screen that offers a dashboard and a file search. Every time it is created it blanks the
 * stored user id through ServiceHelper, so the dashboard login has to be done again. The about
 * item opens an external page in a viewing activity. performAction sends taps on the two main
 * views to DashboardLoginActivity or FileSearchActivity.
 */
package com.elvevex.fps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.elvevex.fts.R;
import com.elvevex.util.ServiceHelper;

public class MainActivity extends Activity{
    String tag =MainActivity.class.getSimpleName();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("Vadodara Collectorate");
		getActionBar().setSubtitle("File Tracking System");
		setContentView(R.layout.activity_main);
		
		ServiceHelper helper=new ServiceHelper(this);
		helper.saveValue("userid", "");//clear the stored user id
		
	}
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		//Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The shared main menu includes a settings item, which is removed so this screen shows
        // only the rest.
        menu.removeItem(R.id.setting_main);
        return true;
    }
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Intent intent;
		switch (item.getItemId())
        {
        case R.id.aboutus_main:
        		Uri uri=Uri.parse("http://developer.example");
                intent=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
        	break;
        }
		// Returns true for every item, including ones not handled, so each selection is treated as
		// consumed.
		return true;
	}
	
	/**
	 * Takes the clicked view; ids other than the two listed do nothing.
	 */
	public void performAction(View view){
		Intent intent;
		switch(view.getId()){
			case R.id.main_dashboard:
				intent=new Intent(this,DashboardLoginActivity.class);
				startActivity(intent);
				break;
			case R.id.main_filesearch:
				intent=new Intent(this,FileSearchActivity.class);
				startActivity(intent);
				break;
		}
	}
}
