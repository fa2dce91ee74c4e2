/*
 * Swallows broadcasts carrying the in-app billing notify action and hands every other broadcast,
 * including ones with no action, to BillingReceiver.
 */
package com.draroren.abyescape;

import android.content.Context;
import android.content.Intent;

import martaz.billing.BillingReceiver;

public class AppBillingReceiver extends BillingReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.android.vending.billing.IN_APP_NOTIFY".equals(intent.getAction())) {
            // Do nothing
        } else {
            super.onReceive(context, intent);
        }
    }
}
