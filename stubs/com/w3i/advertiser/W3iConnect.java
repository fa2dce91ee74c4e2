// Stand-in for the W3i SDK's advertiser connection: no W3i server is here, so each request is
// logged under "W3i" with its value and reported to the W3iAdvertiser once handed on.
package com.w3i.advertiser;

import android.content.Context;

public class W3iConnect {
	private final W3iAdvertiser advertiser;

	public W3iConnect(Context context) {
		this(context, false, null);
	}

	public W3iConnect(Context context, boolean debug, W3iAdvertiser advertiser) {
		this.advertiser = advertiser;
	}

	public void appWasRun(int appId) {
		send("appWasRun " + appId);
	}

	public void actionTaken(int actionId) {
		send("actionTaken " + actionId);
	}

	private void send(String request) {
		android.util.Log.i("W3i", request);
		// Always reports success, whatever the request.
		if (advertiser != null) advertiser.onActionComplete(true);
	}
}
