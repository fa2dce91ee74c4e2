// Stand-in for the W3i SDK's advertiser manager: it sends its requests through one W3iConnect.
package com.w3i.advertiser;

import android.content.Context;

public class AdvertiserManager {
	private static W3iConnect connect;

	public static void initialize(Context context, boolean debug, W3iAdvertiser listener) {
		connect = new W3iConnect(context, debug, listener);
	}

	public static void appWasRun(int appId) {
		connect.appWasRun(appId);
	}

	public static void actionTaken(int actionId) {
		connect.actionTaken(actionId);
	}
}
