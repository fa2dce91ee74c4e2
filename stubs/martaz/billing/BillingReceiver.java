// Stand-in for the martaz SDK's billing receiver: no store is here, so each billing broadcast is
// only logged and nothing is granted.
package martaz.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BillingReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("BillingReceiver", "received " + intent.getAction());
	}
}
