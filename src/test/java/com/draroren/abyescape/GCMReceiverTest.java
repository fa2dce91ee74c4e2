/*
 * Drives push intents through the app under Robolectric. Each intent is broadcast, the service it
 * starts is expected to be GCMIntentService, and that service is then run by hand on its own
 * looper. One test expects a RECEIVE message to open PushMsgActivity with every extra. The other
 * expects registration and unregistration to reach the "GCMManager" log, with the id from the
 * first push kept for the second.
 */
package com.draroren.abyescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import martaz.gcm.PushMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GCMReceiverTest {
	/**
	 * The Robolectric application, used both to broadcast and to read back the services and
	 * activities started from it.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** Broadcasts a push intent, then runs the service that GCMReceiver hands it to. */
	private void push(Intent intent) {
		app.sendBroadcast(intent);
		// Delivers the queued broadcast so the receiver has started the service before it is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		Intent handed = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), handed.getComponent().getClassName());
		// The service is built from the handed intent so it sees the same extras; startCommand(0,
		// 1) passes no flags and start id 1.
		GCMIntentService service = Robolectric.buildService(GCMIntentService.class, handed).create().startCommand(0, 1).get();
		// The service's work is queued on the looper held in its "mServiceLooper" field, read by
		// reflection; idling that looper runs the work before the caller asserts.
		shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
	}

	@Test
	public void aMessageOpensPushMsgActivityWithEveryExtra() {
		push(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("subject", "Hi").putExtra("badge", "2"));
		Intent shown = shadowOf(app).getNextStartedActivity();
		assertEquals(PushMsgActivity.class.getName(), shown.getComponent().getClassName());
		// getFlags must equal exactly FLAG_ACTIVITY_NEW_TASK, so any further flag fails the test.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shown.getFlags());
		// Eight extras are expected though only two were sent, so the activity intent carries more
		// keys; "detail" is among the keys expected to be unset.
		assertEquals(8, shown.getExtras().size());
		assertEquals("Hi", shown.getStringExtra("subject"));
		assertEquals("2", shown.getStringExtra("badge"));
		assertNull(shown.getStringExtra("detail"));
	}

	@Test
	public void registrationAndUnregistrationReachGCMManager() {
		push(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "key-1"));
		push(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("unregistered", "com.draroren.abyescape"));
		// The unregistration logs key-1 though its intent carried no registration_id, so the id
		// from the first push is expected to be remembered between the two.
		assertEquals("registGcmToMartaz key-1", ShadowLog.getLogsForTag("GCMManager").get(0).msg);
		assertEquals("unregistGcmToMartaz key-1", ShadowLog.getLogsForTag("GCMManager").get(1).msg);
	}
}
