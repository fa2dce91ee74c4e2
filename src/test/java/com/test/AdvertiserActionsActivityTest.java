/*
 * Tests the advertiser actions screen under Robolectric by typing ids, clicking its buttons and
 * reading the "W3i" log. Exactly five entries are expected: a session start on opening, appWasRun
 * and actionTaken with the typed ids, one purchase track with fixed values, and a session end on
 * pause.
 */
package com.test;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.prime31.InAppBilling.R;
import com.w3i.common.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdvertiserActionsActivityTest {
	private static List<String> w3i() {
		return ShadowLog.getLogsForTag("W3i").stream().map(item -> item.msg).collect(toList());
	}

	@Test
	public void buttonsSendTheTypedIdsAndTheFixedPurchase() throws InterruptedException {
		// The W3i debug logger is turned off so its notes stay out of the "W3i" tag and only the
		// five requests are counted.
		Log.enableLogging(false);
		ActivityController<AdvertiserActionsActivity> controller = Robolectric.buildActivity(AdvertiserActionsActivity.class).setup();
		AdvertiserActionsActivity activity = controller.get();
		((EditText) activity.findViewById(R.id.editTextAppID)).setText("77");
		activity.findViewById(R.id.buttonAppWasRun).performClick();
		// The appWasRun entry may arrive asynchronously, so this polls up to 100 times at 50 ms,
		// about 5 seconds; a time-out does not fail here, the assertions below do.
		for (int i = 0; i < 100 && !w3i().contains("appWasRun 77"); i++) Thread.sleep(50);

		EditText actionId = (EditText) activity.findViewById(R.id.editTextActionID);
		actionId.setText("none");
		// "none" is not a number, so this click is expected to send nothing; only actionTaken 12
		// is logged.
		activity.findViewById(R.id.buttonActionTaken).performClick();
		actionId.setText("12");
		activity.findViewById(R.id.buttonActionTaken).performClick();
		((EditText) activity.findViewById(R.id.editTextCostPerItem)).setText("9.99");
		((EditText) activity.findViewById(R.id.editTextProductTitle)).setText("Axe");
		// The tracked purchase is expected to use fixed values and a /Date(...)/ time, so the
		// typed 9.99 and "Axe" do not appear.
		activity.findViewById(R.id.buttonTrackPurchase).performClick();
		// Pausing is expected to log endSession as the last entry.
		controller.pause();

		List<String> log = w3i();
		assertEquals("createSession", log.get(0));
		assertEquals("appWasRun 77", log.get(1));
		assertEquals("actionTaken 12", log.get(2));
		assertTrue(log.get(3), log.get(3).matches("trackPurchase ls, 123, /Date\\(.+\\)/, 1.2, BGN, 5, Long Sword"));
		assertEquals("endSession", log.get(4));
		assertEquals(5, log.size());
	}
}
