package com.mellara.chartboostbinding;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Unity activity that runs the Chartboost session and gives Unity static calls to show or cache
 * interstitials.
 */
public class ChartBoostBinding extends UnityPlayerActivity {
	
	private Chartboost cb;
	private ChartboostDelegate chartBoostDelegate;
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before anything else so the static helpers can reach this instance later.
        globalChartBoost.mActivity = this;

        
        chartBoostDelegate = new ChartboostDelegate() {
        	
        	/**
        	 * Return true if you want to allow the interstitial to get loaded from the server.
        	 */
        	
        	@Override
        	public boolean shouldRequestInterstitial(String location)
        	{
        	    return true;
        	}

        	@Override
        	public void didCacheInterstitial(String location) {
        		        	
        	}
        	
        	/**
        	 * Return true if you want to allow the interstitial to be displayed on the screen.
        	 */
        	@Override
        	public boolean shouldDisplayInterstitial(String location)
        	{
        	    return true;
        	}
        	
        	// A failed load and a dismissal both send mStart, so the game goes on either way.
        	@Override
        	public void didFailToLoadInterstitial(String location) {
        		Log.d("UnityChartBoost", "failLoadInterstitial");
        		UnityPlayer.UnitySendMessage("Manager", "mStart", "");
        	}

        	@Override
        	public void didDismissInterstitial(String location) {
        		UnityPlayer.UnitySendMessage("Manager", "mStart", "");
        	}

        	@Override
        	public void didCloseInterstitial(String location) {
        	}

        	@Override
        	public void didClickInterstitial(String location) {}

        	
        	@Override
        	public void didShowInterstitial(String location) {

        	}
        	
        	@Override
        	public boolean shouldDisplayLoadingViewForMoreApps() {
        	    return true;
        	}
        	
        	@Override
        	public boolean shouldRequestMoreApps() {
        	    return true;
        	}
        	
        	@Override
        	public boolean shouldDisplayMoreApps() {
        	    return true;
        	}
        	
        	@Override
        	public void didFailToLoadMoreApps() {}

        	@Override
        	public void didCacheMoreApps() {		        	
        	}

        	@Override
        	public void didDismissMoreApps() {}

        	@Override
        	public void didCloseMoreApps() {
        		
        	}

        	@Override
        	public void didClickMoreApps() {}

        	@Override
        	public void didShowMoreApps() {
        		
        	}	
        	
        	@Override
        	public boolean shouldRequestInterstitialsInFirstSession() {
        	    return false;
        	}

		};
        
        // Configure Chartboost
        this.cb = Chartboost.sharedChartboost();
        String appId = "YOUR_CHARTBOOST_APP_ID";
        String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
        // The SDK is tied to UnityPlayer.currentActivity here, not to this instance.
        cb.onCreate(UnityPlayer.currentActivity, appId, appSignature, chartBoostDelegate);
        Log.d("UnityChartBoost", "start session");
        // The session has to start before the first interstitial is shown straight after it.
        cb.startSession();
        cb.showInterstitial();
        
        }
    
    protected void onStart()
	{
    	super.onStart();
    	cb.onStart(UnityPlayer.currentActivity);
	}
    
    
	/**
	 * Notify the Chartboost SDK that the activity is stopping
	 */
    @Override
	protected void onStop()
	{
		super.onStop();
        cb.onStop(UnityPlayer.currentActivity);
    }
	
	/**
	 * Notify the Chartboost SDK that the user has pressed the hardware "back" button
	 */
	@Override
	public void onBackPressed() 
	{
        // If Chartboost consumes the back press, the activity is left as it is.
        if (cb.onBackPressed()) {
            // If a Chartboost view exists, close it and return
        }
        else {
            // If no Chartboost view exists, continue as normal
        	super.onBackPressed();
        }
        return;
    }
	
	public void showNativeIntesrtitial()
	{
		cb.showInterstitial();
	}
	
	public void cacheNativeIntesrtitial()
	{
		cb.cacheInterstitial();
	}
	
	/**
	 * Starts this activity only once; isCreated is set to 1 right after launching it.
	 */
	static public void initialize()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.d("UnityChartBoost", "init chartboos");
			    // Running on the UI thread keeps this check and the assignment in a single
			    // sequence.
			    if (globalChartBoost.isCreated != 1) {
			    	globalChartBoost.chartIntent = new Intent(UnityPlayer.currentActivity.getApplicationContext(), ChartBoostBinding.class);
			    	UnityPlayer.currentActivity.startActivity(globalChartBoost.chartIntent);
			        globalChartBoost.isCreated = 1;
			    }

			}
	    });
	}
	
	/**
	 * Does nothing until the started activity's onCreate has set mActivity.
	 */
	static public void cacheInterstitial()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.d("UnityChartBoost", "cache interstitial chartboost static");
				if(globalChartBoost.mActivity != null) globalChartBoost.mActivity.cacheNativeIntesrtitial();
			}
			});
	}
	
	/**
	 * Needs mActivity, which is assigned only when onCreate actually runs, not when initialize
	 * starts the activity.
	 */
	static public void showInterstitial()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Log.d("UnityChartBoost", "show interstitial static");
				if(globalChartBoost.mActivity != null) globalChartBoost.mActivity.showNativeIntesrtitial();
			}
			});
	}
}
