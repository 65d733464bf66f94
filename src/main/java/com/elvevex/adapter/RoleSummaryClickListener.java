/*
 * Click listener for the kalam column of a summary row; it only stores the adapter, and onClick
 * takes no action.
 */
package com.elvevex.adapter;

import android.view.View;

class RoleSummaryClickListener implements View.OnClickListener {
	final RoleSummaryAdapter adapter;

	RoleSummaryClickListener(RoleSummaryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Clicking the kalam column does nothing.
	}

}
