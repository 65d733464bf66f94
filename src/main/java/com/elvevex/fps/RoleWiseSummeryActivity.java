/*
 * Dashboard screen whose title carries today's date; it shows the stored district's name and fills
 * a list from a background loader. onCreate loads the typeface and layout and labels the district.
 * It then shows a progress dialog and starts a thread running RoleWiseSummaryLoader with this
 * activity. The handler, refreshRunnable, list and items fields are package-visible for code
 * handed the activity. Logout blanks the stored user id and name, then closes the screen.
 */
package com.elvevex.fps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.elvevex.customview.GujaratiTextView;
import com.elvevex.fts.R;
import com.elvevex.util.ServiceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("NewApi")
public class RoleWiseSummeryActivity extends Activity
{
	
	private Typeface typeface;
	String tag=RoleWiseSummeryActivity.class.getSimpleName();
	
		protected ListView summaryList;
		Handler handler=new Handler();
		final Runnable refreshRunnable=new RoleWiseAdapterUpdater(this);
		private String[] districtNames;
		
		ProgressDialog loadingDialog;
		ArrayList items;
		private void showDistrictName(){

			// Order matches the radio buttons in SplashScreenActivity's switch, where indices 0 to
			// 3 map to the four districts.
			districtNames=new String[4];
			districtNames[0]=getResources().getString(R.string.surat_guj_str);
			districtNames[1]=getResources().getString(R.string.navsari_guj_str);
			districtNames[2]=getResources().getString(R.string.bharuch_guj_str);
			districtNames[3]=getResources().getString(R.string.vadodara_guj_str);
			
			ServiceHelper prefs=new ServiceHelper(this);
			GujaratiTextView txtCollectorate=(GujaratiTextView)findViewById(R.id.rws_collectorate);
			// The stored value defaults to "0" and indexes the array directly, so it must be "0"
			// to "3"; for example, "3" gives the fourth name followed by the district suffix.
			txtCollectorate.setText(districtNames[Integer.parseInt(prefs.getValue("district", "0"))]+" "+getResources().getString(R.string.district_guj_str));
			}
		private void loadSummary(){
			// Every call starts a separate thread running a new RoleWiseSummaryLoader.
			Thread loadingThread=new Thread(new RoleWiseSummaryLoader(this));
			loadingThread.start();
		}
		protected void showLoadingDialog() {
	        loadingDialog =new ProgressDialog(this);
	        loadingDialog.setMessage("Loading please wait...");
	        loadingDialog.setIndeterminate(true);
	        loadingDialog.show();
	    }

	
	@Override 
    public void onBackPressed() {
        finish();
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 Calendar cal = Calendar.getInstance();
		 // Pattern gives the day, the month abbreviated in the default locale, and a four-digit
		 // year.
		 SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		 String date1=sdf.format(cal.getTime());
		getActionBar().setTitle("Dashboard as on ("+date1+")");
		typeface=Typeface.createFromAsset(getAssets(), "shruti.ttf");
		setContentView(R.layout.activity_rolewisesummery);
			// Must follow setContentView, because it looks up the collectorate view in the layout.
			showDistrictName();
			summaryList=(ListView)findViewById(R.id.rws_list);
			showLoadingDialog();
			loadSummary();

	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
      
		MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.dashboard, menu);
        return true;
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
        {
		case android.R.id.home:
			finish();
			break;
		case R.id.dashboard_logout:
			ServiceHelper prefs=new ServiceHelper(this);
			// Blanking both values is what logout does here; MainActivity also blanks the user id
			// whenever it is created.
			prefs.saveValue("userid","");
			prefs.saveValue("username","");
			Toast.makeText(this, "Logout successfully",Toast.LENGTH_LONG).show();
			finish();
			break;
        }
		return true;
	}
	
	
}
