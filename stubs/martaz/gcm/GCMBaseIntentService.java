// Stand-in for the martaz SDK's push service base: it hands received messages and push
// registration results (every other intent) to the app's callbacks. No push server is here.
package martaz.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
	public static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	protected GCMBaseIntentService(String senderId) {
		super("GCMIntentService-" + senderId);
	}

	protected abstract void onError(Context context, String errorId);
	protected abstract void onMessage(Context context, Intent intent);
	protected abstract void onRegistered(Context context, String deviceKey);
	protected abstract void onUnregistered(Context context, String deviceKey);

	@Override
	protected void onHandleIntent(Intent intent) {
		if (RECEIVE.equals(intent.getAction())) {
			onMessage(this, intent);
		} else if (intent.getStringExtra("registration_id") != null) {
			onRegistered(this, intent.getStringExtra("registration_id"));
		} else if (intent.getStringExtra("unregistered") != null) {
			onUnregistered(this, intent.getStringExtra("unregistered"));
		} else {
			onError(this, intent.getStringExtra("error"));
		}
	}
}
