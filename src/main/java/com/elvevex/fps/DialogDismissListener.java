/*
 * Splash-screen click handler that closes its dialog and then calls startLoading, so loading
 * begins only after the dialog has been dismissed.
 */
package com.elvevex.fps;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	private final Dialog dialog;
	final SplashScreenActivity activity;
	DialogDismissListener(SplashScreenActivity activity, Dialog d) {
		this.activity = activity;
		this.dialog = d;
	}

	@Override public void onClick(View v) {
        dialog.dismiss();
        this.activity.startLoading();
		
		
	}

}
