// Stand-in for the W3i SDK's session manager: no W3i server is here, so each session request is
// logged under "W3i".
package com.w3i.offerwall.manager;

public class SessionManager {
	public static void createSession() {
		android.util.Log.i("W3i", "createSession");
	}

	public static void endSession() {
		android.util.Log.i("W3i", "endSession");
	}
}
