// Stand-in for the W3i SDK's purchase tracking: no W3i server is here, so each purchase is logged
// under "W3i" with its values.
package com.w3i.common.billingtracking;

public class W3iBillingCallback {
	public static void trackPurchase(String storeProductId, String storeTransactionId, String transactionTime,
			float costPerItem, String currencyLocale, int quantity, String productTitle) {
		android.util.Log.i("W3i", "trackPurchase " + storeProductId + ", " + storeTransactionId + ", " + transactionTime
				+ ", " + costPerItem + ", " + currencyLocale + ", " + quantity + ", " + productTitle);
	}
}
