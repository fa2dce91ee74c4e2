/*
 * Handles callbacks from the GCMBaseIntentService base. A received message has its listed string
 * extras copied into a Bundle and is shown by starting PushMsgActivity. Registration and
 * unregistration are forwarded to the GCMManager singleton, and errors are ignored.
 */
package com.draroren.abyescape;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import martaz.gcm.GCMBaseIntentService;
import martaz.gcm.GCMManager;
import martaz.gcm.PushMsgActivity;

public class GCMIntentService extends GCMBaseIntentService {

    public GCMIntentService() {
        // The no-argument constructor passes an empty sender id to the base class.
        this("");
    }
    
    public GCMIntentService(String senderId) {
        super(senderId);
    }

    @Override
    protected void onError(Context context, String errorId) {
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        // Every key is copied even when the message lacks it, so a missing extra reaches
        // PushMsgActivity as a null string.
        String[] extras = new String[] {"subject", "detail", "html", "button", "sound", "notificationBar", "badge", "appLink"};
        Context appContext = this.getApplicationContext();
        Intent dlgIntent = new Intent(appContext, PushMsgActivity.class);
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i++) {
            String value = intent.getStringExtra(extras[i]);
            bundle.putString(extras[i], value);
        }
        dlgIntent.putExtras(bundle);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        dlgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        appContext.startActivity(dlgIntent);
    }

    @Override
    protected void onRegistered(Context context, String deviceKey) {
        GCMManager.getInstance().registGcmToMartaz(deviceKey);
    }

    @Override
    protected void onUnregistered(Context context, String deviceKey) {
        GCMManager.getInstance().unregistGcmToMartaz();
    }

}
