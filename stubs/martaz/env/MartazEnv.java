// Stand-in for the martaz SDK's set-up: no martaz server is here, so the SDK is set up locally
// and the load reports success.
package martaz.env;

import android.app.Activity;
import android.util.Log;

public class MartazEnv {
	public static void load(Activity activity, OnMartazLoaded listener) {
		Log.d("Martaz", "load " + activity.getPackageName());
		listener.onMartazSuccess();
	}
}
