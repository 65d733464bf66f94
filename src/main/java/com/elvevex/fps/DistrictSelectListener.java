/*
 * Handles the splash screen's district choice. It stores the checked radio button as a district
 * index in the activity's prefs and shows the matching district name with the district suffix in
 * the label. It then closes the dialog and starts loading, so loading always runs with the new
 * value already saved.
 */
package com.elvevex.fps;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import com.elvevex.fts.R;
import com.elvevex.util.AppLog;

class DistrictSelectListener  implements View.OnClickListener {
	private final Dialog dialog;
	private final RadioGroup radioGroup;
	final SplashScreenActivity activity;
	DistrictSelectListener(SplashScreenActivity activity, RadioGroup g, Dialog d) {
		this.activity = activity;
		this.radioGroup = g;
		this.dialog = d;
	}

	@Override public void onClick(View v) {
        // The four buttons map to the strings "0" to "3"; with nothing checked
        // getCheckedRadioButtonId returns -1, which falls to the default and stores "0".
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.suratRadioButton:
                this.activity.prefs.saveValue("district","0");
                break;

            case R.id.navsariRadioButton:
                this.activity.prefs.saveValue("district","1");
                break;

            case R.id.bharuchRadioButton:
                this.activity.prefs.saveValue("district","2");
                break;
            case R.id.vadodaraRadioButton:
                this.activity.prefs.saveValue("district","3");
                break;

            default:
                this.activity.prefs.saveValue("district","0");
                break;
        }
        
        AppLog.logError(this.activity.tag, "" + this.activity.prefs.getValue("district", "0"));
        // The value is read back and parsed to index districtNames, so every stored string must be
        // a number within that array; "2", for example, picks the third name.
        this.activity.districtLabel.setText(this.activity.districtNames[Integer.parseInt(this.activity.prefs
                .getValue("district", "0"))] + " "
                + this.activity.getResources().getString(R.string.district_guj_str));
        
        dialog.dismiss();
        this.activity.startLoading();
    
		
		
	}

}
