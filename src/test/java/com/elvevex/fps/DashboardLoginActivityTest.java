/*
 * Drives the officer login screen: fills the user id and password fields, presses submit, then
 * checks the progress dialog's message, the toast, the stored userid and username preferences, and
 * whether the role-wise summary is started. Outcomes arrive after the click returns, so every
 * check on a later result waits through Screens.waitUntil. A userid already in the preferences
 * takes the screen past the form without any click.
 */
package com.elvevex.fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elvevex.fts.R;
import com.elvevex.util.ServiceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardLoginActivityTest {
	private final ServiceHelper prefs = new ServiceHelper(RuntimeEnvironment.getApplication());

	private static DashboardLoginActivity login(String userid, String password) {
		DashboardLoginActivity login = Robolectric.buildActivity(DashboardLoginActivity.class).setup().get();
		login.useridView.setText(userid);
		login.passwordView.setText(password);
		login.findViewById(R.id.login_submit).performClick();
		return login;
	}

	private static void assertOpensSummary(DashboardLoginActivity login) throws InterruptedException {
		// Waits for the start instead of asserting at once. Peeking keeps the intent queued for
		// the getNextStartedActivity call in the assertion.
		Screens.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(RoleWiseSummeryActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		// isFinishing shows that the login screen closes itself when it hands over to the summary.
		assertTrue(login.isFinishing());
	}

	/** The dialog shows the outcome for a second before it closes, while the screen goes on. */
	private static void waitForMessage(DashboardLoginActivity login, String message) throws InterruptedException {
		// progressDialog can still be null just after the click, so the null test must come before
		// its message is read through the shadow.
		Screens.waitUntil(() -> login.progressDialog != null && message.equals(shadowOf(login.progressDialog).getMessage()));
		assertTrue(login.progressDialog.isShowing());
	}

	@Test
	public void rightPasswordStoresTheUserAndOpensTheSummary() throws Exception {
		DashboardLoginActivity login = login("officer", "secret");
		waitForMessage(login, "Login successfully...");
		Screens.waitUntil(() -> "Login successfully".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("101", prefs.getValue("userid", null));
		assertEquals("R. K. Mehta", prefs.getValue("username", null));
		assertOpensSummary(login);
	}

	@Test
	public void emptyFieldOrWrongPasswordStaysOnLogin() throws Exception {
		DashboardLoginActivity login = login("officer", "");
		// Read without waiting: the refusal of an empty field is shown during the click itself,
		// before any dialog exists.
		assertEquals("Please enter valid userid", ShadowToast.getTextOfLatestToast());
		login.passwordView.setText("wrong");
		login.findViewById(R.id.login_submit).performClick();
		waitForMessage(login, "Login failed...");
		Screens.waitUntil(() -> "Login failed".equals(ShadowToast.getTextOfLatestToast()));
		// By the time the failure toast appears, the dialog has already closed.
		assertFalse(login.progressDialog.isShowing());

		// a user whose record has no id is refused as well
		login.useridView.setText("clerk");
		login.passwordView.setText("secret");
		login.findViewById(R.id.login_submit).performClick();
		// The count is 3 after the empty-field toast, the wrong-password toast and this one, which
		// tells that the third attempt has finished.
		Screens.waitUntil(() -> ShadowToast.shownToastCount() == 3);
		assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
		// The refused login leaves userid stored as an empty string, not absent, since the null
		// default is not what comes back.
		assertEquals("", prefs.getValue("userid", null));
		// Null means no start was recorded, so none of the three attempts opened the summary.
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void storedUserGoesStraightToTheSummary() throws Exception {
		// Only the userid is saved and no field is filled, yet that alone makes the screen start
		// the summary.
		prefs.saveValue("userid", "101");
		assertOpensSummary(Robolectric.buildActivity(DashboardLoginActivity.class).setup().get());
	}
}
