package com.draroren.abyescape;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import martaz.env.MartazEnv;
import martaz.purchase.MartazPurchase;

/**
 * Unity activity that loads the martaz SDK and gives Unity static calls to start it and to buy
 * products.
 */
public class bindingActivity2 extends UnityPlayerActivity {

    /**
     * Runs before the SDK load and before any purchase, since both depend on m_activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before loading, as the load callbacks toast on this instance.
        GlobalMartazUnity.m_activity = this;
        MartazEnv.load(this, new OnMyLoaded());
    }

	/**
	 * Starts this activity only once; isCreated is set to 1 right after launching it.
	 */
	static public void initialize()
	{
		// Runs on the UI thread, so isCreated is checked and set on one thread and two quick calls
		// start the activity once.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.d("UnityMartaz", "init martaz");
			    // Nothing here sets isCreated back to 0, so later calls only log.
			    if (GlobalMartazUnity.isCreated != 1) {
			    	GlobalMartazUnity.martazIntent = new Intent(UnityPlayer.currentActivity.getApplicationContext(), bindingActivity2.class);
			    	UnityPlayer.currentActivity.startActivity(GlobalMartazUnity.martazIntent);
			    	GlobalMartazUnity.isCreated = 1;
			    }
			}
	    });
	}

	/**
	 * Buys the product at the given index; the result reaches Unity through OnMyPurchase.
	 */
	static public void purchase(final int productIdx)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				// m_activity is set only in onCreate, so the started activity must have been
				// created before this call.
				MartazPurchase.purchase(GlobalMartazUnity.m_activity, productIdx, new OnMyPurchase());
			}
	    });
	}
}
