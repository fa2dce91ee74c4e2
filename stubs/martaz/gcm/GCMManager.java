// Stand-in for the martaz SDK's push manager: no martaz server is here, so it keeps the device
// key it is given and logs each change.
package martaz.gcm;

import android.util.Log;

public class GCMManager {
	private static final GCMManager instance = new GCMManager();
	private String deviceKey;

	public static GCMManager getInstance() {
		return instance;
	}

	public void registGcmToMartaz(String key) {
		deviceKey = key;
		Log.d("GCMManager", "registGcmToMartaz " + deviceKey);
	}

	public void unregistGcmToMartaz() {
		Log.d("GCMManager", "unregistGcmToMartaz " + deviceKey);
		deviceKey = null;
	}
}
