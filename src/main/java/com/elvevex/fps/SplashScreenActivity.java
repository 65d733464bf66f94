/*
 * Splash screen that shows the stored district name in the custom typeface and moves start-up
 * forward through runnables. onCreate posts SplashStartRunnable to a main-thread handler, so it
 * runs only after onCreate returns. startLoading runs SplashDelayRunnable on a new thread.
 * showDistrictDialog builds a dialog of four district radio buttons, preselected from the stored
 * index. Its OK listener receives the radio group and dialog, and its cancel listener receives the
 * dialog.
 */
package com.elvevex.fps;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvevex.fts.R;
import com.elvevex.util.ServiceHelper;

public class SplashScreenActivity extends Activity {
	
	
	/**
	 * Filled in onCreate in district index order 0 to 3.
	 */
	String[] districtNames=new String[4];
	Typeface typeface;
	TextView districtLabel;
	ServiceHelper prefs;
	String tag=SplashScreenActivity.class.getSimpleName();
		final void startLoading(){
		Thread loadThread=new Thread(new SplashDelayRunnable(this));
		loadThread.start();
	}
	final void showDistrictDialog(){
		Dialog districtDialog=new Dialog(this);
		// Window features must be requested before setContentView, or the platform throws.
		districtDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		districtDialog.setContentView(R.layout.dialog_district_setting);
		TextView title=(TextView)districtDialog.findViewById(android.R.id.title);
		title.setTypeface(typeface, Typeface.BOLD);
		
		districtDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.img_logo_black);
		districtDialog.setTitle(getResources().getString(R.string.districtsummary_guj_str));
		// Back presses and outside taps leave the dialog open; only the two buttons' listeners can
		// close it.
		districtDialog.setCancelable(false);
		
		RadioGroup radioGroup = (RadioGroup) districtDialog.findViewById(R.id.districtRadioGroup);
		RadioButton suratRadioButton = (RadioButton) districtDialog.findViewById(R.id.suratRadioButton);
		RadioButton navsariRadioButton = (RadioButton) districtDialog.findViewById(R.id.navsariRadioButton);
		RadioButton bharuchRadioButton = (RadioButton) districtDialog.findViewById(R.id.bharuchRadioButton);
		RadioButton vadodaraRadioButton = (RadioButton) districtDialog.findViewById(R.id.vadodaraRadioButton);
		
		suratRadioButton.setTypeface(typeface, Typeface.BOLD);
		navsariRadioButton.setTypeface(typeface, Typeface.BOLD);
		bharuchRadioButton.setTypeface(typeface, Typeface.BOLD);
		vadodaraRadioButton.setTypeface(typeface, Typeface.BOLD);
		
		
		// Unknown indices fall back to the first button; for example, a stored "7" checks
		// suratRadioButton. A value that is not a number makes parseInt throw.
		switch (Integer.parseInt(prefs.getValue("district", "0"))) {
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
			break;
		}
		
		// The listeners are attached right after show in the same main-thread call, so no tap can
		// be handled before they are set.
		districtDialog.show();
		
		districtDialog.findViewById(R.id.ok_button_dialog_districtsetting).setOnClickListener(new DistrictSelectListener(this, radioGroup,districtDialog));
		
		districtDialog.findViewById(R.id.cancel_button_dialog_districtsetting).setOnClickListener(new DialogDismissListener(this, districtDialog));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
			prefs=new ServiceHelper(this);

			typeface=Typeface.createFromAsset(getAssets(), "shruti.ttf");
			setContentView(R.layout.activity_splashscreen);
			districtNames[0]=getResources().getString(R.string.surat_guj_str);
			districtNames[1]=getResources().getString(R.string.navsari_guj_str); 
			districtNames[2]=getResources().getString(R.string.bharuch_guj_str);
			districtNames[3]=getResources().getString(R.string.vadodara_guj_str);
			
			
			TextView txtGovt=(TextView)findViewById(R.id.govt_textView_splashscreen);
			txtGovt.setTypeface(typeface, Typeface.BOLD);
			districtLabel=(TextView)findViewById(R.id.district_textView_splashscreen);
			districtLabel.setTypeface(typeface, Typeface.BOLD);
			// Indexes districtNames directly, so the stored value must be "0" to "3" here, whereas
			// the dialog's switch accepts any number.
			districtLabel.setText(districtNames[Integer.parseInt(prefs.getValue("district", "0"))]+" "+getResources().getString(R.string.district_guj_str));
			Handler handler=new Handler();
			// Posting defers the runnable until the current main-thread message, which includes
			// onCreate, has finished.
			handler.post(new SplashStartRunnable(this));
	}
	
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
}
