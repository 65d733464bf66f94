/*
 * Each click advances currentIndex with modulo wrap-around and shows that image; with 3 images,
 * index 2 goes back to 0.
 */
package com.elvevex.fps;

import android.view.View;

class ImageCycleListener implements View.OnClickListener {

	final TempActivity activity;
	ImageCycleListener(TempActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		activity.currentIndex = (activity.currentIndex+1)%activity.tempImages.length;
		activity.imageView.setImageResource(activity.tempImages[activity.currentIndex]);
	}

}
