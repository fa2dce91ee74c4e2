/*
 * Clicks the three buttons of the advertiser test screen under Robolectric and checks the "W3i"
 * log: the first is expected to log a click note and appWasRun 5010, the second actionTaken 0, and
 * the third to show a dialog titled "Custom Alert Dialog" that closes when the screen is
 * destroyed.
 */
package com.test;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.bulkypix.abyescape.android.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdvertiserTestActivityTest {
	@Test
	public void buttonsSendTheirRequestsAndTheDialogClosesWithTheScreen() {
		ActivityController<AdvertiserTestActivity> controller = Robolectric.buildActivity(AdvertiserTestActivity.class).setup();
		controller.get().findViewById(R.id.buttonAppWasRun).performClick();
		controller.get().findViewById(R.id.buttonActionTaken).performClick();
		controller.get().findViewById(R.id.buttonShowDialog).performClick();
		// The list is the whole "W3i" log, so no session or other entry is expected from this
		// screen.
		assertEquals(Arrays.asList("AppWasRun button clicked", "appWasRun 5010", "actionTaken 0"),
				ShadowLog.getLogsForTag("W3i").stream().map(item -> item.msg).collect(toList()));

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Custom Alert Dialog", shadowOf(dialog).getTitle().toString());
		// Destroying the activity is expected to dismiss the dialog, as a dialog left showing
		// after its activity is gone leaks its window.
		controller.destroy();
		assertFalse(dialog.isShowing());
	}
}
