/*
 * Click handler that only closes the dialog it was built with; the activity reference it keeps is
 * never used in onClick.
 */
package com.elvevex.fps;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener  implements View.OnClickListener  {
	private final Dialog dialog;
	final FileSearchActivity activity;
	CancelDialogListener(FileSearchActivity activity, Dialog d) {
		this.activity = activity;
		this.dialog = d;
	}

	@Override public void onClick(View v) {
        dialog.dismiss();
	}

}
