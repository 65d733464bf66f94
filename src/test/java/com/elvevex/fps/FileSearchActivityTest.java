/*
 * Exercises the public file search. A mobile number and a file number are validated, an OTP is
 * sent by SMS through the gateway address set before each test, and entering the right code in the
 * dialog opens the file status with both numbers as extras. The messages sent are read back with
 * Screens.smsTo, and their four-digit codes are pulled out by a regular expression, so a test can
 * compare the code sent with the code typed. Other tests cover field checks, an unreachable
 * service or gateway, and the menu's about link and district switch.
 */
package com.elvevex.fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvevex.fts.R;
import com.elvevex.util.ReportClient;
import com.elvevex.util.ServiceHelper;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileSearchActivityTest {
	private final ServiceHelper prefs = new ServiceHelper(RuntimeEnvironment.getApplication());

	@Before
	public void smsGateway() {
		// smsGatewayUrl is static and one test points it at an unreachable port, so it is reset
		// before every test to keep that change from reaching the next one.
		SendOtpTask.smsGatewayUrl = Screens.standIn() + "/sendsms.aspx";
	}

	private static FileSearchActivity find(String mobile, String fileNo) {
		FileSearchActivity search = Robolectric.buildActivity(FileSearchActivity.class).setup().get();
		search.mobileField.setText(mobile);
		search.fileNoField.setText(fileNo);
		search.findButton.performClick();
		return search;
	}

	private static void waitForToast(String text) throws InterruptedException {
		Screens.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static Dialog waitForOtpDialog() throws InterruptedException {
		// The latest dialog can be some other dialog, such as the progress dialog. Requiring the
		// OTP field marks it as the OTP dialog.
		Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.otp_edittext_dialog_otpsubmit) != null);
		return ShadowDialog.getLatestDialog();
	}

	/** The OTPs in the SMS messages that reached this mobile. */
	private static String otps(String mobile) throws Exception {
		// When smsTo returns null, String.valueOf turns it into text that never matches, so the
		// result is an empty string. Two messages carrying 1234 give "1234 1234".
		Matcher otp = Pattern.compile("Your otp for file no \\d+ is (\\d{4})").matcher(String.valueOf(Screens.smsTo(mobile)));
		StringBuilder otps = new StringBuilder();
		while (otp.find()) {
			// Each code is followed by a space, and the trailing one is removed by trim.
			otps.append(otp.group(1)).append(' ');
		}
		return otps.toString().trim();
	}

	private static void submit(Dialog dialog, String otp) {
		((EditText) dialog.findViewById(R.id.otp_edittext_dialog_otpsubmit)).setText(otp);
		dialog.findViewById(R.id.ok_button_dialog_otpsubmit).performClick();
	}

	private static void assertOpensStatus(FileSearchActivity search, String fileNo, String mobile) throws InterruptedException {
		Screens.waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
		Intent status = shadowOf(search).getNextStartedActivity();
		assertEquals(FileStatusResult.class.getName(), status.getComponent().getClassName());
		assertEquals(fileNo, status.getStringExtra("FILENO"));
		assertEquals(mobile, status.getStringExtra("MOBILENO"));
	}

	@Test
	public void registeredMobileGetsAnOtpAndTheRightOneOpensTheStatus() throws Exception {
		FileSearchActivity search = find("9876543210", "1001");
		Dialog dialog = waitForOtpDialog();
		String otp = otps("9876543210");
		assertTrue(otp.matches("\\d{4}"));

		// The wrong code is refused during the click, so its toast is read without waiting.
		submit(dialog, "0000");
		assertEquals("Invalid OTP !", ShadowToast.getTextOfLatestToast());
		dialog.findViewById(R.id.lblresendotp_textview_dialog_otpsubmit).performClick();
		dialog = waitForOtpDialog();
		// Resending delivers the same code again rather than a new one, so the messages now hold
		// it twice.
		assertEquals(otp + " " + otp, otps("9876543210"));

		submit(dialog, otp);
		assertFalse(dialog.isShowing());
		assertEquals("1001", prefs.getValue("fileno", null));
		// otp_expires is stored as text that Date(String) can parse. It must lie just under six
		// hours ahead; the 0.1-hour margin allows for the time the test has taken since
		// submission.
		long expiresIn = new Date(prefs.getValue("otp_expires", null)).getTime() - System.currentTimeMillis();
		assertTrue(expiresIn > 5.9 * 3600 * 1000 && expiresIn <= 6 * 3600 * 1000);
		// Straight after a correct submission, the search shows its progress dialog while it
		// fetches, before the status screen is started.
		assertEquals("fetching data", shadowOf(search.progressDialog).getMessage());
		assertOpensStatus(search, "1001", "9876543210");

		// A second search for the same pair is accepted while the OTP is still valid, and the
		// unchanged code list shows that no new SMS was sent.
		FileSearchActivity again = find("9876543210", "1001");
		assertOpensStatus(again, "1001", "9876543210");
		assertEquals(otp + " " + otp, otps("9876543210"));
	}

	@Test
	public void findChecksTheMobileAndTheFileNo() throws Exception {
		// A five-digit mobile number is refused before the file number is looked at.
		find("98765", "1001");
		assertEquals("Enter valid mobile no !", ShadowToast.getTextOfLatestToast());
		find("9876500001", "");
		assertEquals("Enter valid file no!", ShadowToast.getTextOfLatestToast());
		// The mobile number has been saved even though the search stopped at the empty file
		// number.
		assertEquals("9876500001", prefs.getValue("mobileno", null));
		find("9876500001", "1001");
		waitForToast("Your mobile no is not registered for this file no");
		// A pair that is not registered gets no SMS at all, so smsTo has nothing for that number.
		assertNull(Screens.smsTo("9876500001"));
	}

	@Test
	public void unreachableServiceOpensTheWirelessSettings() throws Exception {
		ActivityController<FileSearchActivity> controller = Robolectric.buildActivity(FileSearchActivity.class).setup();
		FileSearchActivity search = controller.get();
		// Set after setup, because creating the search screen points the service at the stored
		// district's address and would overwrite this value. Port 1 on the loopback address is
		// expected to refuse the connection.
		ReportClient.serviceUrl = "http://127.0.0.1:1/fmps_WebSvc/SERVICE.ASMX";
		search.mobileField.setText("9876543210");
		search.fileNoField.setText("1001");
		search.findButton.performClick();
		waitForToast("You may not have connected to internet server!");
		Screens.waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
		// After the toast, the search starts the system wireless settings screen.
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(search).getNextStartedActivity().getAction());
		// the settings cover the search screen, which pauses, stops and is closed with no field in focus
		controller.pause().stop().destroy();
	}

	@Test
	public void unreachableSmsGatewaySaysSoAndStillOffersTheOtpDialog() throws Exception {
		// Only the gateway is unreachable and the service still answers, so the pair passes its
		// check and the dialog still appears after the failure toast.
		SendOtpTask.smsGatewayUrl = "http://127.0.0.1:1/sendsms.aspx";
		find("9876543210", "1001");
		waitForToast("Failed to send OTP ");
		waitForOtpDialog();
	}

	@Test
	public void menuAboutAndDistrictSettingSwitchTheService() throws Exception {
		// Stored mobileno and fileno values fill the fields when the screen is created.
		prefs.saveValue("mobileno", "9123456780");
		prefs.saveValue("fileno", "2001");
		FileSearchActivity search = Robolectric.buildActivity(FileSearchActivity.class).setup().get();
		assertEquals("9123456780", search.mobileField.getText().toString());
		assertEquals("2001", search.fileNoField.getText().toString());
		shadowOf(search).clickMenuItem(R.id.aboutus_main);
		assertEquals("http://appmaker.example", shadowOf(search).getNextStartedActivity().getDataString());

		shadowOf(search).clickMenuItem(R.id.setting_main);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Surat is checked because nothing is stored for district yet. Choosing Navsari and OK
		// stores "1" and relabels the district text on the screen.
		assertTrue(((RadioButton) dialog.findViewById(R.id.suratRadioButton)).isChecked());
		((RadioButton) dialog.findViewById(R.id.navsariRadioButton)).performClick();
		dialog.findViewById(R.id.ok_button_dialog_districtsetting).performClick();
		assertEquals("1", prefs.getValue("district", null));
		assertEquals("નવસારી જિલ્લો", ((TextView) search.findViewById(R.id.district_textView_main)).getText().toString());

		// The prefilled pair is searched again against the switched district, where it is
		// registered, so the OTP dialog appears and a code is sent.
		search.findButton.performClick();
		waitForOtpDialog();
		assertTrue(otps("9123456780").matches("\\d{4}"));
	}
}
