/*
 * Tests the main screen under Robolectric. A user id saved before launch comes back blank once the
 * activity is set up, and the action bar shows the collectorate title. The options menu offers the
 * about item but not settings, and the about item opens a web address. The dashboard and
 * file-search views each start their own activity.
 */
package com.elvevex.fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.elvevex.fts.R;
import com.elvevex.util.ServiceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void blanksTheUserAndOpensAboutDashboardAndFileSearch() {
		ServiceHelper prefs = new ServiceHelper(RuntimeEnvironment.getApplication());
		// The id is saved before the activity is built, so the blank value read afterwards can
		// only come from the activity's own setup.
		prefs.saveValue("userid", "101");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("", prefs.getValue("userid", null));
		assertEquals("Vadodara Collectorate", main.getActionBar().getTitle());

		// A detached RoboMenu is filled by calling onCreateOptionsMenu directly, which lets the
		// test see exactly which items the activity adds.
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.aboutus_main));
		assertNull(menu.findItem(R.id.setting_main));
		shadowOf(main).clickMenuItem(R.id.aboutus_main);
		// getNextStartedActivity removes the intent it returns, so each click's intent is read
		// before the next click and none from the about item is left queued.
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, about.getAction());
		assertEquals("http://developer.example", about.getDataString());

		main.findViewById(R.id.main_dashboard).performClick();
		assertEquals(DashboardLoginActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.main_filesearch).performClick();
		assertEquals(FileSearchActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
