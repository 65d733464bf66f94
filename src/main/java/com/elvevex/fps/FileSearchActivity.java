/*
 * Collects a mobile number and a file number and, when the find button is pressed, either fetches
 * data straight away or verifies first. Both fields are prefilled from stored values. onClick
 * stores the mobile number and takes the fetching path only while a stored OTP expiry lies in the
 * future and the stored file number matches the typed one; every other case, including errors,
 * runs CheckMobileRunnable on a background thread. The stored district index picks both the
 * district label and ReportClient's shared service URL, and the settings menu item opens a dialog
 * for changing it.
 */
package com.elvevex.fps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevex.fts.R;
import com.elvevex.util.AppLog;
import com.elvevex.util.ReportClient;
import com.elvevex.util.ServiceHelper;

import java.util.Calendar;
import java.util.Date;

public class FileSearchActivity extends Activity implements android.view.View.OnClickListener{
	String tag = FileSearchActivity.class.getSimpleName();
	TextView govtLabel, districtLabel;
	AutoCompleteTextView mobileField, fileNoField;
	Button findButton;
	ProgressDialog progressDialog;
	Typeface typeface;
	ServiceHelper session;
	int otp = 1234;
	/**
	 * Filled from string resources in onCreate and indexed by the stored district, so a stored
	 * index above 3 throws ArrayIndexOutOfBoundsException there.
	 */
	String[] districtNames = new String[4];
	
	@Override
	public void onClick(View view) {
		// Exactly 10 characters are required; the number is stored before the file number is
		// checked, so it is kept even when that field is empty.
		if(mobileField.getText().length() == 10){
			session.saveValue("mobileno", mobileField.getText().toString());
			if(fileNoField.getText().length() != 0){
				// A new dialog is made for each attempt; both progress methods below rely on this
				// field being set here.
				progressDialog = new ProgressDialog(this);
				progressDialog.setCancelable(false);
				// A stored OTP is reused for the same file number until it expires; otherwise verify again
				try{
					// An expiry of "0", the default when none is stored, leaves nothing to reuse,
					// so verification runs.
					if(!session.getValue("otp_expires", "0").equals("0")){
						long date = System.currentTimeMillis();
						Date today = new Date(date);										
				        Calendar cal1 = Calendar.getInstance();
				        cal1.setTime(today);
						Calendar cal2 = Calendar.getInstance();
						String OTP_EXPIRES = session.getValue("otp_expires", "0");
						// new Date(String) parses the stored text and throws
						// IllegalArgumentException if it cannot, which the catch below turns into
						// verification.
						Date myDate = new Date(OTP_EXPIRES);
				        cal2.setTime(myDate);
				        // For example, an expiry one minute ahead with the same file number
				        // fetches directly; the same expiry with a different file number, or any
				        // expiry already past, verifies again.
				        if(cal1.compareTo(cal2)<=0 && session.getValue("fileno", "0").equals(fileNoField.getText().toString())){
				        	showFetchingProgress();
				        }else{
				        	AppLog.logError(tag, "expired1");
				        	showVerifyingProgress();
				        }
					}else{
						AppLog.logError(tag, "expired2");
						showVerifyingProgress();
					}
				}catch(Exception exception){
					AppLog.logWarn(tag, "expired3: "+ exception.getMessage());
					exception.printStackTrace();
					showVerifyingProgress();
				}
			}else
				Toast.makeText(getApplicationContext(), "Enter valid file no!", Toast.LENGTH_LONG).show();
		} else
			Toast.makeText(getApplicationContext(), "Enter valid mobile no !", Toast.LENGTH_LONG).show();
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("Regional Office");
		getActionBar().setSubtitle("File Tracking System");
		setContentView(R.layout.activity_filesearch);
		districtNames[0] = getResources().getString(R.string.surat_guj_str);
        districtNames[1] = getResources().getString(R.string.navsari_guj_str);
        districtNames[2] = getResources().getString(R.string.bharuch_guj_str);
        districtNames[3] = getResources().getString(R.string.vadodara_guj_str);
		// Loaded once here and reused for the labels, fields, button and district dialog.
		typeface = Typeface.createFromAsset(getAssets(),"shruti.ttf");
		govtLabel = (TextView) findViewById(R.id.govt_textView_main);
		govtLabel.setTypeface(typeface, Typeface.BOLD);
		districtLabel = (TextView) findViewById(R.id.district_textView_main);
		districtLabel.setTypeface(typeface, Typeface.BOLD);
		
		mobileField = (AutoCompleteTextView) findViewById(R.id.mobileno_autocompletetextview_main); 
		mobileField.setTypeface(typeface);
		mobileField.setHintTextColor(Color.BLACK);
		session = new ServiceHelper(this);
		
		// Prefilled from stored values, blank when none is stored.
		mobileField.setText(session.getValue("mobileno", ""));
		
		
		fileNoField = (AutoCompleteTextView) findViewById(R.id.fileno_autocompletetextview_main); 
		fileNoField.setTypeface(typeface);
		fileNoField.setHintTextColor(Color.BLACK);
		fileNoField.setText(session.getValue("fileno", ""));
		
		fileNoField.setOnKeyListener(new EnterKeyListener(this));

		findButton = (Button) findViewById(R.id.find_button_main);
		findButton.setTypeface(typeface);
		findButton.setOnClickListener(this);
		districtLabel.setText(districtNames[Integer.parseInt(session.getValue("district", "0"))] + " " 
	    		+ getResources().getString(R.string.district_guj_str));
	    // serviceUrl is static, so this sets the endpoint for later ReportClient calls from any
	    // screen.
	    applyDistrictServer();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	protected void onDestroy() {
		// The keyboard is hidden on pause, stop and destroy so it does not stay open over the next
		// screen.
		hideKeyboard(this);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.aboutus_main:
			Uri uri = Uri.parse("http://appmaker.example");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			break;
		case R.id.setting_main:
			showDistrictDialog();
			break;
		case android.R.id.home:
			finish();
			break;
		}
		return true;
	}

	@Override
	protected void onPause() {  
		hideKeyboard(this);
		super.onPause(); 
	}

	@Override
	protected void onResume() {
		super.onResume();
		mobileField.requestFocus();
		// SearchRunnable runs on the UI thread 200 milliseconds after focus moves to the mobile
		// field.
		mobileField.postDelayed(new SearchRunnable(this), 200);
	}

	@Override
	protected void onStop() {
		hideKeyboard(this);
		super.onStop();
	}

	final void showFetchingProgress(){
		progressDialog.setMessage("fetching data");
		progressDialog.show();	
		// progressDialog must already exist, as onClick ensures; a Handler on the calling thread's
		// looper runs OpenStatusRunnable one second after the dialog appears.
		new Handler().postDelayed(new OpenStatusRunnable(this), 1000);
	}
	
	final void showKeyboard(Activity activity){
		InputMethodManager mgr = (InputMethodManager) 
				activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.showSoftInput(mobileField, 0);
	}
	
	private void showVerifyingProgress(){
		progressDialog.setMessage("Verifying");
		progressDialog.show();
		// Unlike the fetching path, verification runs CheckMobileRunnable on a new thread, off the
		// UI thread.
		Thread thread = new Thread(new CheckMobileRunnable(this));
		thread.start();
	}
	
	private void hideKeyboard(Activity activity){  
		InputMethodManager mgr = (InputMethodManager) 
				activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The decor view's window token lets this hide the keyboard whichever view holds focus.
		mgr.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
	}

	private void showDistrictDialog(){
		
		final Dialog dialog = new Dialog(this);
        // The left-icon feature has to be requested before setContentView, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_district_setting);
        TextView title = (TextView) dialog.findViewById(android.R.id.title);
        title.setTypeface(typeface, Typeface.BOLD);
        
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.img_logo_black);
        dialog.setTitle(getResources().getString(R.string.districtsummary_guj_str));
        dialog.setCancelable(false);
        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.districtRadioGroup);
        RadioButton suratRadioButton = (RadioButton) dialog.findViewById(R.id.suratRadioButton);
        RadioButton navsariRadioButton = (RadioButton) dialog.findViewById(R.id.navsariRadioButton);
        RadioButton bharuchRadioButton = (RadioButton) dialog.findViewById(R.id.bharuchRadioButton);
        RadioButton vadodaraRadioButton = (RadioButton) dialog.findViewById(R.id.vadodaraRadioButton);
        
        suratRadioButton.setTypeface(typeface, Typeface.BOLD);
        navsariRadioButton.setTypeface(typeface, Typeface.BOLD);
        bharuchRadioButton.setTypeface(typeface, Typeface.BOLD);
        vadodaraRadioButton.setTypeface(typeface, Typeface.BOLD);
        
        // Any index other than 0 to 3 falls back to the first district's button.
        int index = Integer.parseInt(session.getValue("district", "0"));
        switch(index){
        case 0:
        	suratRadioButton.setChecked(true);
        	break;
        case 1:
        	navsariRadioButton.setChecked(true);
        	break;
        case 2:
        	bharuchRadioButton.setChecked(true);
        	break;
        case 3:
        	vadodaraRadioButton.setChecked(true);
        	break;
        default:
        	suratRadioButton.setChecked(true);
        }
        dialog.show();
        // The dialog ignores back presses and outside touches, so closing it is left to these two
        // listeners.
        dialog.findViewById(R.id.ok_button_dialog_districtsetting).setOnClickListener(new FileSearchDistrictListener(this, radioGroup, dialog));
        dialog.findViewById(R.id.cancel_button_dialog_districtsetting).setOnClickListener(new CancelDialogListener(this, dialog));
	}

     /**
      * Package-visible, unlike the private version in DashboardLoginActivity; it uses the same
      * index-to-URL mapping, and an index outside 0 to 3 leaves serviceUrl unchanged.
      */
     final void applyDistrictServer(){
      	int index = Integer.parseInt(session.getValue("district", "0"));
      	switch(index){
      	case 0:
      		ReportClient.serviceUrl = "http://203.0.113.1/fmps_WebSvc/SERVICE.ASMX";
      		break;
      	case 1:
      		ReportClient.serviceUrl = "http://203.0.113.1/WebSvc_NAV/SERVICE.ASMX";
      		break;
      	case 2:
      		ReportClient.serviceUrl = "http://203.0.113.1/WebSvc_brh/SERVICE.ASMX";
      		break;
      	case 3:
      		ReportClient.serviceUrl = "http://203.0.113.1/WEBSVC_VAD/SERVICE.ASMX";
      		break;
      	}
     }
	
}
