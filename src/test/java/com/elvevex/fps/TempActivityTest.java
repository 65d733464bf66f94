/*
 * Tests that the temp screen's image starts on temp0 and that each tap moves to the next image in
 * turn, wrapping after temp2.
 */
package com.elvevex.fps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.elvevex.fts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TempActivityTest {
	@Test
	public void eachTapShowsTheNextImageInTurn() {
		TempActivity temp = Robolectric.buildActivity(TempActivity.class).setup().get();
		ImageView image = (ImageView) temp.findViewById(R.id.temp_image);
		assertEquals(R.drawable.temp0, shadowOf(image.getDrawable()).getCreatedFromResId());
		// Three taps make a full cycle: the third must show temp0 again, which shows the images
		// wrap around rather than stop at the last one.
		for (int shown : new int[] { R.drawable.temp1, R.drawable.temp2, R.drawable.temp0 }) {
			image.performClick();
			assertEquals(shown, shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}
}
