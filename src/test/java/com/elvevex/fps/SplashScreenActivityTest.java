/*
 * Tests the splash screen's first-launch district dialog and its hand-off to the main screen. Each
 * test may store preferences, then launches the activity and drains the main looper so the dialog
 * is up. The dialog's radio group starts on the stored district. OK stores the checked choice and
 * relabels the screen; Cancel changes neither. A stored "N" for firstTime skips the dialog. Every
 * path ends with the main screen started and the splash finishing, which the splash does on its
 * own thread, hence the polling wait.
 */
package com.elvevex.fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvevex.fts.R;
import com.elvevex.util.ServiceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
	/**
	 * Built on the same application the activity runs in, so values saved here are the ones the
	 * splash reads.
	 */
	private final ServiceHelper prefs = new ServiceHelper(RuntimeEnvironment.getApplication());

	private SplashScreenActivity launch() {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// Runs work posted to the main looper during setup, such as showing the dialog, before the
		// test looks for it.
		shadowOf(Looper.getMainLooper()).idle();
		return splash;
	}

	private static String label(SplashScreenActivity splash) {
		return ((TextView) splash.findViewById(R.id.district_textView_splashscreen)).getText().toString();
	}

	private static void assertOpensMainScreen(SplashScreenActivity splash) throws InterruptedException {
		// the splash's thread starts the main screen, then finishes: wait for both
		Screens.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null && splash.isFinishing());
		// The wait only peeked, leaving the intent queued; this takes it.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void firstLaunchChecksTheStoredDistrictAndOkStoresTheChoice() throws Exception {
		// The stored "2" is what puts the check on the Bharuch button.
		prefs.saveValue("district", "2");
		SplashScreenActivity splash = launch();
		assertEquals("ભરૂચ જિલ્લો", label(splash));
		Dialog dialog = ShadowDialog.getLatestDialog();
		RadioGroup group = (RadioGroup) dialog.findViewById(R.id.districtRadioGroup);
		assertEquals(R.id.bharuchRadioButton, group.getCheckedRadioButtonId());

		((RadioButton) dialog.findViewById(R.id.navsariRadioButton)).performClick();
		dialog.findViewById(R.id.ok_button_dialog_districtsetting).performClick();

		assertFalse(dialog.isShowing());
		// Choosing the Navsari button and pressing OK stores "1".
		assertEquals("1", prefs.getValue("district", "0"));
		assertEquals("નવસારી જિલ્લો", label(splash));
		assertOpensMainScreen(splash);
	}

	@Test
	public void cancelKeepsTheDistrict() throws Exception {
		SplashScreenActivity splash = launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((RadioButton) dialog.findViewById(R.id.vadodaraRadioButton)).performClick();
		dialog.findViewById(R.id.cancel_button_dialog_districtsetting).performClick();

		// Nothing was saved beforehand, so "0" here means Cancel stored nothing even though the
		// Vadodara button was checked.
		assertEquals("0", prefs.getValue("district", "0"));
		assertEquals("સુરત જિલ્લો", label(splash));
		assertOpensMainScreen(splash);
	}

	@Test
	public void laterLaunchSkipsTheDialog() throws Exception {
		prefs.saveValue("firstTime", "N");
		SplashScreenActivity splash = launch();
		// With firstTime stored as "N", no dialog is shown at all during the launch.
		assertNull(ShadowDialog.getLatestDialog());
		assertOpensMainScreen(splash);
	}
}
