/*
 * Opens the file status screen directly, with FILENO and MOBILENO extras, and checks what it shows
 * once its loading dialog closes. The checks cover the movement, opinion and survey lists, the
 * detail fields, the current status derived from the last movement, and the toast and close for an
 * unknown file. The step before each test builds the file search only for its effect on the
 * service address.
 */
package com.elvevex.fps;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvevex.fts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileStatusResultTest {
	@Before
	public void storedDistrictsService() {
		// the file search points the app at the stored district's service, Surat by default
		Robolectric.buildActivity(FileSearchActivity.class).setup();
	}

	static FileStatusResult status(String fileNo) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileStatusResult.class)
				.putExtra("FILENO", fileNo).putExtra("MOBILENO", "9876543210");
		FileStatusResult status = Robolectric.buildActivity(FileStatusResult.class, intent).setup().get();
		// Loading goes on after setup returns. The loading dialog no longer showing marks the data
		// as in place.
		Screens.waitUntil(() -> !status.loadingDialog.isShowing());
		return status;
	}

	private static String text(FileStatusResult status, int id) {
		return ((TextView) status.findViewById(id)).getText().toString();
	}

	@Test
	public void knownFileShowsItsMovementsOpinionsSurveysAndDetails() throws Exception {
		// the service answers the file's name row before its three movements
		FileStatusResult status = status("1001");
		assertEquals(3, status.fileStatusList.getAdapter().getCount());
		// Screens.row reads these three cells of row 1 and joins them with " | ".
		assertEquals("A. Shah | Deputy Collector | સ્વીકારેલ", Screens.row(status.fileStatusList, 1, R.id.txtPrevowner, R.id.txtOwner, R.id.txtProcess));
		assertEquals(2, status.opinionStatusList.getAdapter().getCount());
		assertEquals("Talati Olpad | Land records verified", Screens.row(status.opinionStatusList, 0, R.id.txtUsername, R.id.txtOpenion));
		assertEquals(2, status.serviceStatusList.getAdapter().getCount());
		assertEquals("246/1 | 13 | 0.80 ha", Screens.row(status.serviceStatusList, 1, R.id.txtSrvno, R.id.txtBlkno, R.id.txtArea));
		assertEquals(" : 1001", text(status, R.id.txtSelectedFileno));
		assertEquals(" : Ramesh Patel", text(status, R.id.txtName));
		assertEquals(" : 12 Station Road, Surat", text(status, R.id.txtAdd));
		assertEquals(" : LAND", text(status, R.id.txtKalam));
		// Village and county are expected with ": " and no leading space, unlike the other fields;
		// the expected texts follow the screen exactly.
		assertEquals(": Olpad", text(status, R.id.txtVillage));
		assertEquals(": Kamrej", text(status, R.id.txtCounty));
		assertEquals(" : પરત", text(status, R.id.txtCurrentStatuss));

		View instruction = status.findViewById(R.id.top_layout_filestatusresult);
		// Tapping the instruction panel sets it to GONE rather than INVISIBLE, so it stops taking
		// any layout space.
		instruction.performClick();
		assertEquals(View.GONE, instruction.getVisibility());
	}

	@Test
	public void sentOrUnmarkedLastMovementShowsUnderProcess() throws Exception {
		assertEquals(" : કાર્યવાહી હેઠળ", text(status("1002"), R.id.txtCurrentStatuss));
		assertEquals(" : કાર્યવાહી હેઠળ", text(status("1005"), R.id.txtCurrentStatuss));
	}

	@Test
	public void unknownFileSaysSoAndCloses() throws Exception {
		FileStatusResult status = status("9999");
		// Read without a further wait, since status() has already waited for loading to end.
		assertEquals("No Entry For Such File !", ShadowToast.getTextOfLatestToast());
		// isFinishing shows that the screen closes itself after reporting that the file is
		// unknown.
		assertEquals(true, status.isFinishing());
	}
}
