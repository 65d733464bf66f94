/*
 * Shows the status of one file, whose number and a mobile number arrive as intent extras, across
 * three tabs: file details, opinion and service-number details. onCreate binds every label and
 * value view and styles them with a typeface loaded from assets. It then shows a progress dialog
 * and starts a FileStatusLoader thread given this activity, and only after that builds the tabs.
 * Because the views, arrays and dialog are package-visible fields, code handed the activity can
 * reach them. Options items switch which of three table layouts is visible and retitle the action
 * bar to match.
 */
package com.elvevex.fps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.elvevex.fts.R;
import com.elvevex.util.ServiceHelper;

@SuppressLint("NewApi")
public class FileStatusResult extends Activity
{
	/**
	 * Bold caption views for the three tables; villageValue and countyValue are declared here too
	 * and are likewise set bold in onCreate.
	 */
	TextView selectedFileNoLabel,nameLabel,addressLabel,currentStatusLabel,previousOwnerLabel,ownerLabel,kalamLabel,fileDateLabel,
			processLabel,usernameLabel,sendDateLabel,receiveDateLabel,opinionLabel,serviceNoLabel,blockNoLabel,areaLabel,
				villageLabel,countyLabel,villageValue,countyValue;
	
	/**
	 * Value views for the file table; within this class only selectedFileNoValue is filled, with
	 * the file number taken from the intent.
	 */
	TextView selectedFileNoValue,nameValue,addressValue,currentStatusValue,kalamValue;
	
	/**
	 * Per-table parallel arrays of movements, opinions and survey numbers; nothing in this class
	 * assigns them, FileStatusLoader fills them from the service's answer.
	 */
	String[] prevOwners,currentOwners,kalams,outTimes,fileTypes;
	String[] opinionUsers,opinionSendDates,opinionReceiveDates,opinions;
	String[] srvNos,blockNos,areas;
	String fileNo,statusText,remarkText;
	String applicantName,applicantAddress,villageName,talukaName;
	int nameLoaded = 0;
	LinearLayout fileTableLayout,opinionTableLayout,serviceTableLayout;
	
	Typeface typeface;
	ListView fileStatusList,opinionStatusList,serviceStatusList;
  	private String mobileNo;
  	private TabHost tabHost;
  	
  	String tag=FileStatusResult.class.getSimpleName();
	/**
	 * Holds the most recent loader; each startLoadingThread call replaces it with a new thread.
	 */
	private Thread loadingThread;
	ProgressDialog loadingDialog;
	int pageIndex = 0,pageCount=0;
	/**
	 * Created along with the activity, so it binds to the looper of the thread that constructs the
	 * activity, which is the main thread.
	 */
	Handler handler=new Handler();
	a.a.a.h dataHolder;
	
	/**
	 * Wraps the string in a span covering its whole length, so the action-bar title draws in the
	 * custom typeface; typeface must already be loaded, which is why onCreate loads it first.
	 */
	private void setTitleFromResource(int resrcId) {
        CharSequence title = getResources().getString(resrcId);
        SpannableStringBuilder sb = new SpannableStringBuilder(title);
        sb.setSpan(new CustomTypefaceSpan("", typeface), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getActionBar().setTitle(sb);
    }
	/**
	 * Runs its body only on the first visit: the preference defaults to N and is flipped to Y
	 * before the instruction text is styled, so later launches skip it.
	 */
	private void showInstructionOnce(){
		ServiceHelper prefs=new ServiceHelper(this);
		String isVisit=prefs.getValue("top_layout_filestatusresult", "N");
		if(isVisit.equals("N")){
			prefs.saveValue("top_layout_filestatusresult", "Y");
			TextView txtInstruction=(TextView) findViewById(R.id.instruction_menu_open);
			txtInstruction.setTypeface(typeface);
		}
	}
	/**
	 * Each call builds a new indeterminate dialog and overwrites the field, so only the latest
	 * dialog is reachable through loadingDialog.
	 */
	protected void showLoadingDialog() {
		loadingDialog =new ProgressDialog(this);
	    loadingDialog.setMessage("Loading please wait...");
	    loadingDialog.setIndeterminate(true);
	    loadingDialog.show();
	}
	/**
	 * A Thread can be started only once, so a fresh FileStatusLoader, given this activity, is
	 * built on every call.
	 */
	public void startLoadingThread()
	{
		
		loadingThread=new FileStatusLoader(this);
        loadingThread.start();
	}
	 @Override
	 public void onBackPressed() {
		 // Closes the activity directly instead of using the default back handling.
		 finish();
	    }	
	 /**
	  * One instance is built with the activity, before onCreate runs, and is kept in a
	  * package-visible field.
	  */
	 final Runnable uiUpdater=new FileStatusUiUpdater(this);
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before setTitleFromResource, which builds its span from this typeface.
		typeface=Typeface.createFromAsset(getAssets(), "shruti.ttf");
        setTitleFromResource(R.string.filetable_guj_str);
		
		// Views exist only after setContentView, so every findViewById below depends on this
		// order.
		setContentView(R.layout.activity_filestatusresult);
		fileTableLayout=(LinearLayout)findViewById(R.id.fileTableLayout);
		opinionTableLayout=(LinearLayout)findViewById(R.id.openionTableLayout);
		serviceTableLayout=(LinearLayout)findViewById(R.id.srvTableLayout);
		
		fileStatusList=(ListView)findViewById(R.id.listfilestatus);
		opinionStatusList=(ListView)findViewById(R.id.listOpenionstatus);
		serviceStatusList=(ListView)findViewById(R.id.listSrvstatus);
		//File Label TextView
		selectedFileNoLabel=(TextView)findViewById(R.id.lblSelectedFileno);
		nameLabel=(TextView)findViewById(R.id.lblName);
		addressLabel=(TextView)findViewById(R.id.lblAdd);
		currentStatusLabel=(TextView)findViewById(R.id.lblCurrentStatus);
		previousOwnerLabel=(TextView)findViewById(R.id.lblPrevowner);
		ownerLabel=(TextView)findViewById(R.id.lblOwner);
		kalamLabel=(TextView)findViewById(R.id.lblKalam);
		fileDateLabel=(TextView)findViewById(R.id.lblFdate);
		processLabel=(TextView)findViewById(R.id.lblProcess);
		usernameLabel=(TextView)findViewById(R.id.lblUsername);
		//Opinion Label TextView
		sendDateLabel=(TextView)findViewById(R.id.lblSenddate);
		receiveDateLabel=(TextView)findViewById(R.id.lblReceivedate);
		opinionLabel=(TextView)findViewById(R.id.lblOpenion);
		//Service No Label TextView
		serviceNoLabel=(TextView)findViewById(R.id.lblSrvno);
		blockNoLabel=(TextView)findViewById(R.id.lblBlkno);
		areaLabel=(TextView)findViewById(R.id.lblArea);
		villageLabel=(TextView)findViewById(R.id.lblVillage);
		countyLabel=(TextView)findViewById(R.id.lblCounty);
		//File Value TextView
		selectedFileNoValue=(TextView)findViewById(R.id.txtSelectedFileno);
		nameValue=(TextView)findViewById(R.id.txtName);
		addressValue=(TextView)findViewById(R.id.txtAdd);
		currentStatusValue=(TextView)findViewById(R.id.txtCurrentStatuss);
		kalamValue=(TextView)findViewById(R.id.txtKalam);
		villageValue=(TextView)findViewById(R.id.txtVillage);
		countyValue=(TextView)findViewById(R.id.txtCounty);
		
		selectedFileNoLabel.setTypeface(typeface,Typeface.BOLD);
		nameLabel.setTypeface(typeface,Typeface.BOLD);
		addressLabel.setTypeface(typeface,Typeface.BOLD);
		currentStatusLabel.setTypeface(typeface,Typeface.BOLD);
		previousOwnerLabel.setTypeface(typeface,Typeface.BOLD);
		ownerLabel.setTypeface(typeface,Typeface.BOLD);
		kalamLabel.setTypeface(typeface,Typeface.BOLD);
		fileDateLabel.setTypeface(typeface,Typeface.BOLD);
		processLabel.setTypeface(typeface,Typeface.BOLD);
		usernameLabel.setTypeface(typeface,Typeface.BOLD);
		//Opinion Label TextView
		sendDateLabel.setTypeface(typeface,Typeface.BOLD);
		receiveDateLabel.setTypeface(typeface,Typeface.BOLD);
		opinionLabel.setTypeface(typeface,Typeface.BOLD);
		//Service No Label TextView
		serviceNoLabel.setTypeface(typeface,Typeface.BOLD);
		blockNoLabel.setTypeface(typeface,Typeface.BOLD);
		areaLabel.setTypeface(typeface,Typeface.BOLD);
		villageLabel.setTypeface(typeface,Typeface.BOLD);
		countyLabel.setTypeface(typeface,Typeface.BOLD);
		//File Value TextView
		selectedFileNoValue.setTypeface(typeface,Typeface.BOLD);
		nameValue.setTypeface(typeface);
		addressValue.setTypeface(typeface);
		currentStatusValue.setTypeface(typeface);
		kalamValue.setTypeface(typeface);
		villageValue.setTypeface(typeface,Typeface.BOLD);
		countyValue.setTypeface(typeface,Typeface.BOLD);
		Intent i=getIntent();
		// getExtras() returns null when the intent has no extras, so this screen must be launched
		// with FILENO and MOBILENO supplied.
		fileNo=i.getExtras().getString("FILENO");
		mobileNo=i.getExtras().getString("MOBILENO");
		 // The dialog is shown and the loader started before the tabs are set up, so loading
		 // overlaps with the rest of onCreate.
		 showLoadingDialog();
	     startLoadingThread();
		
		showInstructionOnce();
		selectedFileNoValue.setText(" : "+fileNo);

		tabHost=(TabHost)findViewById(R.id.tabhost);
		// A TabHost taken from a layout, rather than from a TabActivity, needs setup() before tabs
		// can be added.
		tabHost.setup();

		TabSpec ts1=tabHost.newTabSpec("tag1");
		ts1.setContent(R.id.tab_file);
		ts1.setIndicator(getResources().getString(R.string.filetable_guj_str));
		tabHost.addTab(ts1);

		TabSpec ts2=tabHost.newTabSpec("tag2");
		ts2.setContent(R.id.tab_openion);

		ts2.setIndicator(getResources().getString(R.string.openiontable_guj_str));
		tabHost.addTab(ts2);


		TabSpec ts3=tabHost.newTabSpec("tag3");
		ts3.setContent(R.id.tab_srv);
		ts3.setIndicator(getResources().getString(R.string.srvnotable_guj_str));
		tabHost.addTab(ts3);

			
	    // Restyles every tab header with the selector background and centred, bold, white text at
	    // size 15. It relies on each header holding a TextView with android.R.id.title, the id the
	    // default indicator uses.
	    for (int i1=0; i1<tabHost.getTabWidget().getChildCount(); i1++) {
	        tabHost.getTabWidget().getChildAt(i1).setBackgroundResource(R.drawable.tab_bg_selector);
	            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i1).findViewById(android.R.id.title);
	            tv.setTypeface(typeface, Typeface.BOLD);
	            tv.setTextSize(15);
	            tv.setGravity(Gravity.CENTER);
	            tv.setTextColor(getResources().getColor(R.color.white));
	        }
	}
	private Menu optionsMenu;
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown for this screen.
        return false;
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Each table item shows its own layout, hides the other two and retitles the bar. It hides
		// only its own menu item, so the menu always offers the two other tables.
		switch (item.getItemId())
        {
        case android.R.id.home:
        	finish();
            break;
        case R.id.table0:
        	fileTableLayout.setVisibility(View.VISIBLE);
        	serviceTableLayout.setVisibility(View.GONE);
        	opinionTableLayout.setVisibility(View.GONE);
        	setTitleFromResource(R.string.filetable_guj_str);
        	optionsMenu.findItem(R.id.table0).setVisible(false);
        	optionsMenu.findItem(R.id.table1).setVisible(true);
        	optionsMenu.findItem(R.id.table2).setVisible(true);
        	break;
        case R.id.table1:
        	fileTableLayout.setVisibility(View.GONE);
        	serviceTableLayout.setVisibility(View.GONE);
        	opinionTableLayout.setVisibility(View.VISIBLE);
        	setTitleFromResource(R.string.openiontable_guj_str);
        	optionsMenu.findItem(R.id.table0).setVisible(true);
        	optionsMenu.findItem(R.id.table1).setVisible(false);
        	optionsMenu.findItem(R.id.table2).setVisible(true);
        	break;
        case R.id.table2:
        	fileTableLayout.setVisibility(View.GONE);
        	serviceTableLayout.setVisibility(View.VISIBLE);
        	opinionTableLayout.setVisibility(View.GONE);
        	setTitleFromResource(R.string.srvnotable_guj_str);
        	optionsMenu.findItem(R.id.table0).setVisible(true);
        	optionsMenu.findItem(R.id.table1).setVisible(true);
        	optionsMenu.findItem(R.id.table2).setVisible(false);
        	break;
        }
		// Returns true for every item, including ids not listed, so each selection counts as
		// handled.
		return true;
	}
	/**
	 * Takes the clicked view and hides it when it is the instruction overlay; any other id is
	 * ignored.
	 */
	public void performAction(View view){
		switch(view.getId()){
		case R.id.top_layout_filestatusresult:
			view.setVisibility(View.GONE);
			break;
		}
	}
}
