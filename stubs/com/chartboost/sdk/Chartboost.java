// Stand-in for the Chartboost SDK: no ad server is here, so every interstitial the delegate lets
// it request fails to load, and no Chartboost view is ever shown.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final String LOCATION = "Default";
	private static Chartboost shared;
	private ChartboostDelegate delegate;

	public static Chartboost sharedChartboost() {
		if (shared == null) shared = new Chartboost();
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.delegate = delegate;
		Log.d("Chartboost", "onCreate " + appId);
	}

	public void startSession() {
		Log.d("Chartboost", "startSession");
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void showInterstitial() {
		request();
	}

	public void cacheInterstitial() {
		request();
	}

	public boolean onBackPressed() {
		return false;
	}

	private void request() {
		// Fails at once, on the calling thread; Chartboost answers later.
		if (delegate.shouldRequestInterstitial(LOCATION)) delegate.didFailToLoadInterstitial(LOCATION);
	}
}
