/*
 * Walks the officer's screens in the order the app reaches them. The login screen, given a stored
 * userid, starts the role-wise summary. A count cell there starts the user-wise summary for its
 * kalam and age bucket, an owner row starts the details, and a file row starts the file status.
 * Each step builds the next activity from the intent the previous screen started, so the extras
 * are checked as they are handed along. Helpers return only once the screen's loading dialog has
 * stopped showing.
 */
package com.elvevex.fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevex.fts.R;
import com.elvevex.util.ServiceHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The officer's screens after login: role-wise summary, user-wise summary and details. */
@RunWith(RobolectricTestRunner.class)
public class DashboardSummaryTest {
	private final ServiceHelper prefs = new ServiceHelper(RuntimeEnvironment.getApplication());

	@Before
	public void loggedIn() {
		// Both values are saved before each test, so every screen opens as a logged-in officer who
		// has a name to display.
		prefs.saveValue("userid", "101");
		prefs.saveValue("username", "R. K. Mehta");
	}

	private static Intent next(Activity activity) throws InterruptedException {
		Screens.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The role-wise summary as the logged-in officer reaches it, loaded. */
	private static RoleWiseSummeryActivity summary() throws InterruptedException {
		// No credentials are typed: the userid stored by loggedIn makes the login screen start the
		// summary by itself.
		Intent intent = next(Robolectric.buildActivity(DashboardLoginActivity.class).setup().get());
		RoleWiseSummeryActivity summary = Robolectric.buildActivity(RoleWiseSummeryActivity.class, intent).setup().get();
		Screens.waitUntil(() -> !summary.loadingDialog.isShowing());
		return summary;
	}

	/** The user-wise summary that the LAND row's over-90-days count opens, loaded. */
	private static UserWiseSummeryAppDateWiseActivity userSummary() throws InterruptedException {
		RoleWiseSummeryActivity summary = summary();
		// Row 0 is the LAND row. Its over-90 cell is clicked on a row view built straight from the
		// adapter, and the intent that click starts becomes the user-wise summary's intent.
		summary.summaryList.getAdapter().getView(0, null, summary.summaryList).findViewById(R.id.rws_morethan90days).performClick();
		UserWiseSummeryAppDateWiseActivity users = Robolectric
				.buildActivity(UserWiseSummeryAppDateWiseActivity.class, shadowOf(summary).getNextStartedActivity()).setup().get();
		Screens.waitUntil(() -> !users.progressDialog.isShowing());
		return users;
	}

	private static Intent tapItem(ListView list, int position) {
		// performItemClick calls the list's item-click listener with the row view, passing the
		// position both as position and as id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// The list's context is the activity hosting it, and that activity's shadow records the
		// intent the listener started.
		return shadowOf((Activity) list.getContext()).getNextStartedActivity();
	}

	@Test
	public void roleWiseSummaryShowsEachKalamAndABucketOpensItsOwners() throws Exception {
		RoleWiseSummeryActivity summary = summary();
		// The title embeds today's date as dd-MMM-yyyy, so the expected text is built at run time.
		assertEquals("Dashboard as on (" + new SimpleDateFormat("dd-MMM-yyyy").format(new Date()) + ")",
				summary.getActionBar().getTitle());
		assertEquals("સુરત જિલ્લો", ((TextView) summary.findViewById(R.id.rws_collectorate)).getText().toString());
		assertEquals(2, summary.summaryList.getAdapter().getCount());
		int[] cells = { R.id.rws_kalam, R.id.rws_0to30days, R.id.rws_31to45days, R.id.rws_46to60days,
				R.id.rws_61to75days, R.id.rws_76to90days, R.id.rws_morethan90days, R.id.rws_total };
		// Screens.row joins the listed cells with " | ". LAND's buckets 1+1+1+0+0+3 make its total
		// 6, and REVENUE's 1+0+0+1+1+1 make 4.
		assertEquals("LAND | 1 | 1 | 1 | 0 | 0 | 3 | 6", Screens.row(summary.summaryList, 0, cells));
		assertEquals("REVENUE | 1 | 0 | 0 | 1 | 1 | 1 | 4", Screens.row(summary.summaryList, 1, cells));

		View revenue = summary.summaryList.getAdapter().getView(1, null, summary.summaryList);
		revenue.findViewById(R.id.rws_61to75days).performClick();
		Intent bucket = shadowOf(summary).getNextStartedActivity();
		assertEquals(UserWiseSummeryAppDateWiseActivity.class.getName(), bucket.getComponent().getClassName());
		// The extras name the clicked row and cell: the kalam, the day range as a between clause,
		// and one count expression per bucket. Only the chosen bucket gets COUNT(*), while the
		// others get a literal 0, as the 61-75 and 76-90 extras show.
		assertEquals("REVENUE", bucket.getStringExtra("kalam"));
		assertEquals("between 61 and 75", bucket.getStringExtra("betweenDays"));
		assertEquals("COUNT(*) strCnt61to75", bucket.getStringExtra("cnt61to75"));
		assertEquals("0 strCnt76to90", bucket.getStringExtra("cnt76to90"));
	}

	@Test
	public void logoutBlanksTheUserAndCloses() throws Exception {
		RoleWiseSummeryActivity summary = summary();
		shadowOf(summary).clickMenuItem(R.id.dashboard_logout);
		// Logout writes empty strings rather than removing the keys; otherwise the null default
		// would come back here.
		assertEquals("", prefs.getValue("userid", null));
		assertEquals("", prefs.getValue("username", null));
		assertEquals("Logout successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(summary.isFinishing());
	}

	@Test
	public void userWiseSummaryShowsEachOwnerAndHandsOnTheOwnersKey() throws Exception {
		UserWiseSummeryAppDateWiseActivity users = userSummary();
		int[] cells = { R.id.uwsad_user, R.id.uwsad_0to30days, R.id.uwsad_31to45days, R.id.uwsad_46to60days,
				R.id.uwsad_61to75days, R.id.uwsad_76to90days, R.id.uwsad_morethan90days };
		assertEquals(2, users.listView.getAdapter().getCount());
		// Both owners have counts only in the over-90 column, because this screen came from LAND's
		// over-90 cell. Their 2 and 1 add up to LAND's 3 in that bucket.
		assertEquals("A. Shah | 0 | 0 | 0 | 0 | 0 | 2", Screens.row(users.listView, 0, cells));
		assertEquals("M. Vyas | 0 | 0 | 0 | 0 | 0 | 1", Screens.row(users.listView, 1, cells));

		Intent details = tapItem(users.listView, 1);
		assertEquals(UserWiseDetailsActivity.class.getName(), details.getComponent().getClassName());
		// owner1 carries the owner's key, not the displayed name. kalam and betweenDays pass
		// through, with the range now written as >90.
		assertEquals("C102", details.getStringExtra("owner1"));
		assertEquals("LAND", details.getStringExtra("kalam"));
		assertEquals(">90", details.getStringExtra("betweenDays"));
	}

	@Test
	public void userWiseDetailsListsTheOwnersFilesAndOpensTheirStatus() throws Exception {
		UserWiseDetailsActivity details = Robolectric
				.buildActivity(UserWiseDetailsActivity.class, tapItem(userSummary().listView, 0)).setup().get();
		Screens.waitUntil(() -> !details.progressDialog.isShowing());
		int[] cells = { R.id.uwd_tranid, R.id.uwd_name, R.id.uwd_village, R.id.uwd_taluka };
		assertEquals(2, details.listView.getAdapter().getCount());
		assertEquals("1004 | Hasmukh Rana | Olpad | Olpad", Screens.row(details.listView, 0, cells));
		assertEquals("1010 | Naran Chauhan | Mandvi | Mandvi", Screens.row(details.listView, 1, cells));

		Intent file = tapItem(details.listView, 1);
		// FILENO is the row's tran id, the value UserDetail.getFileNo returns, so the status
		// screen can be opened from it with no search.
		assertEquals("1010", file.getStringExtra("FILENO"));
		FileStatusResult status = Robolectric.buildActivity(FileStatusResult.class, file).setup().get();
		Screens.waitUntil(() -> !status.loadingDialog.isShowing());
		// The status screen loads the same file's record, so its name field shows the row's
		// applicant name after the " : " prefix.
		assertEquals(" : Naran Chauhan", ((TextView) status.findViewById(R.id.txtName)).getText().toString());
	}
}
