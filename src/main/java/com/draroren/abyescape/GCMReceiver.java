/*
 * Broadcast receiver that adds no behaviour of its own; each broadcast goes straight to
 * GCMBroadcastReceiver.
 */
package com.draroren.abyescape;

import android.content.Context;
import android.content.Intent;

import martaz.gcm.GCMBroadcastReceiver;

public class GCMReceiver extends GCMBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

}
