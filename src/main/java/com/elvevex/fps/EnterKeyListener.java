package com.elvevex.fps;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {

	final FileSearchActivity activity;
	EnterKeyListener(FileSearchActivity activity) {
		this.activity = activity;
	}

	@Override public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Consume the Enter key so it has no default effect
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			return true;
		}
		return false;

	}

}
