// Stand-in for the W3i SDK's publisher manager: no W3i server is here, so each request is logged
// under "W3i" with its values, no offer or featured offer comes, and there are no balances unless
// a test's own call adds some with addBalance.
package com.w3i.offerwall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.w3i.common.billingtracking.BillingInputs;
import com.w3i.offerwall.business.Balance;
import com.w3i.offerwall.listeners.ResponseListener;
import com.w3i.offerwall.maap.MAAPBannerCreated;
import com.w3i.offerwall.manager.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PublisherManager {
	private static final List<Balance> balances = new ArrayList<Balance>();

	public static void addBalance(Balance balance) {
		balances.add(balance);
	}

	private static void request(String request) {
		android.util.Log.i("W3i", request);
	}

	public static void initialize(Context context, String appName, int appId, String publisherUserId, String packageName) {
		request("initialize " + appName + ", " + appId + ", " + publisherUserId + ", " + packageName);
	}

	public static void createSession() {
		SessionManager.createSession();
	}

	public static void endSession() {
		SessionManager.endSession();
	}

	public static void release() {
		request("release");
	}

	public static void showOfferwall() {
		request("showOfferwall");
	}

	public static void showWebOfferwall() {
		request("showWebOfferwall");
	}

	public static void showFeaturedOfferDialog(Activity activity) {
		request("showFeaturedOfferDialog");
	}

	public static void getAndCacheFeaturedOffer(Activity activity, ResponseListener listener) {
		request("getAndCacheFeaturedOffer");
		listener.onComplete(false);
	}

	public static void showCachedFeaturedOffer(Activity activity) {
		request("showCachedFeaturedOffer");
	}

	public static void showFeaturedOfferBanner(ViewGroup container, ResponseListener listener, int position) {
		request("showFeaturedOfferBanner " + position);
		if (listener != null) listener.onComplete(false);
	}

	public static void dismissFeaturedOfferBanner() {
		request("dismissFeaturedOfferBanner");
	}

	public static void redeemCurrency(Activity activity, W3iCurrencyListenerV2 listener) {
		request("redeemCurrency");
		listener.onRedeem(UUID.randomUUID().toString(), takeBalances());
	}

	public static void getAvailableBalances(Activity activity, ResponseListener listener) {
		request("getAvailableBalances");
		listener.onComplete(!balances.isEmpty());
	}

	public static List<Balance> transferBalances(Activity activity, boolean transfer) {
		request("transferBalances " + transfer);
		return takeBalances();
	}

	private static List<Balance> takeBalances() {
		List<Balance> taken = new ArrayList<Balance>(balances);
		balances.clear();
		return taken;
	}

	public static void showMAAPBanner(Activity activity, MAAPBannerCreated listener) {
		request("showMAAPBanner");
		TextView banner = new TextView(activity);
		banner.setText("MAAP");
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.DKGRAY);
		listener.bannerCreated(banner);
	}

	public static void showMAAPInterstitial(Activity activity) {
		request("showMAAPInterstitial");
	}

	public static void showMAAPWebOfferwall() {
		request("showMAAPWebOfferwall");
	}

	public static void rateMyApp(Activity activity, DialogInputs inputs, W3iClickListenerV2 listener) {
		showDialog(activity, 100, "Rate App", inputs, listener);
	}

	public static void upgradeMyApp(Activity activity, DialogInputs inputs, W3iClickListenerV2 listener) {
		showDialog(activity, 101, "Upgrade App", inputs, listener);
	}

	private static void showDialog(Activity activity, final int dialogType, String title, DialogInputs inputs,
			final W3iClickListenerV2 listener) {
		String reward = inputs.currencyAmount + " " + inputs.currencyName;
		request(title + " " + reward);
		DialogInterface.OnClickListener onButton = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onClick(dialogType, which == DialogInterface.BUTTON_POSITIVE);
			}
		};
		new AlertDialog.Builder(activity).setTitle(title).setIcon(inputs.icon).setMessage("Get " + reward)
				.setPositiveButton("OK", onButton).setNegativeButton("No thanks", onButton).show();
	}

	public static void trackInAppPurchase(BillingInputs inputs) {
		request("trackInAppPurchase " + inputs);
	}
}
