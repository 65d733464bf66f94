/*
 * Builds the launcher screen and, if that screen raised the district dialog, prints the dialog and
 * presses its OK button. It then waits for the screen to start its successor and builds that one
 * too. Each screen is built from the class name in its intent. Its visible view tree is flattened
 * by texts into bracketed strings, printed on one line after the screen's name.
 */
package com.elvevex.fps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvevex.fts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start command, not a test: runs the launcher activity that the manifest names in
 * Robolectric and prints what each screen shows. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = open(launch);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null) {
			System.out.println("[district dialog] " + dialog.getWindow().getAttributes().getTitle() + ":"
					+ texts(dialog.getWindow().getDecorView()));
			System.out.println("  choosing OK");
			// The screen is printed a second time after OK, so the effect of the choice can be
			// read against the first printout.
			dialog.findViewById(R.id.ok_button_dialog_districtsetting).performClick();
			System.out.println("[" + screen.getClass().getSimpleName() + "]" + texts(screen.getWindow().getDecorView()));
		}
		Activity splash = screen;
		// Peeking leaves the started intent queued, so the getNextStartedActivity call below can
		// still consume it.
		Screens.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
		open(shadowOf(splash).getNextStartedActivity());
	}

	private static Activity open(Intent intent) throws Exception {
		// Throws ClassNotFoundException or ClassCastException if the intent names a class that
		// cannot be loaded or is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity through create, start, resume and visible before anything is
		// read from its window.
		Activity screen = Robolectric.buildActivity(type, intent).setup().get();
		Screens.waitUntil(() -> true);
		System.out.println("[" + type.getSimpleName() + "]" + texts(screen.getWindow().getDecorView()));
		return screen;
	}

	/** The texts that the view shows, each radio button marked when it is checked. */
	private static String texts(View view) {
		// A hidden or gone view is cut off along with its whole subtree, so nothing the screen
		// does not show gets printed.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		// A TextView with text is printed as a leaf. One with empty text falls through and, not
		// being a ViewGroup, yields an empty string. For example, a checked radio button labelled
		// Yes gives " [(x) Yes]".
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			boolean checked = view instanceof RadioButton && ((RadioButton) view).isChecked();
			return " [" + (checked ? "(x) " : "") + ((TextView) view).getText() + "]";
		}
		StringBuilder texts = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts.toString();
	}
}
