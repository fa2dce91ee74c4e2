/*
 * Sends two billing broadcasts to the app under Robolectric and expects just one "BillingReceiver"
 * log entry, for RESPONSE_CODE, so IN_APP_NOTIFY is expected to leave no trace.
 */
package com.draroren.abyescape;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppBillingReceiverTest {
	@Test
	public void everyBillingBroadcastButInAppNotifyReachesBillingReceiver() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.billing.IN_APP_NOTIFY"));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.billing.RESPONSE_CODE"));
		// Robolectric queues broadcasts on the main looper; idling it delivers both before the log
		// is read, and without it the count would be zero.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("BillingReceiver").size());
		// Index 0 is the only entry, so it must be the RESPONSE_CODE broadcast, though that was
		// sent second.
		assertEquals("received com.android.vending.billing.RESPONSE_CODE", ShadowLog.getLogsForTag("BillingReceiver").get(0).msg);
	}
}
