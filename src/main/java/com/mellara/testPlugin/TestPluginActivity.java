/*
 * Shows an AdWhirl banner over the Unity player's view and removes it again. The static init and
 * destroy methods each post their work to the UI thread of UnityPlayer.currentActivity. They share
 * the container, the banner and an isCreated flag through adWhirlGlobal. The flag makes a repeated
 * init add nothing, and makes destroy do nothing before init has built the views. Because both run
 * on the one UI thread, their checks and updates of the flag happen one after another, in the
 * order they were posted.
 */
package com.mellara.testPlugin;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class TestPluginActivity extends UnityPlayerActivity 
{
    @Override 
    protected void onCreate (Bundle savedInstanceState)
    {	
 	    super.onCreate(savedInstanceState);
		Log.i("info", "onCreate called!");
    } 
    

    public static void init()
    {
    	// Views may only be built and attached on the UI thread, so the work is posted there
    	// instead of running on the caller's thread.
    	UnityPlayer.currentActivity.runOnUiThread( new Runnable()
   		{
   			@Override
			public void run() {
   				
   				

	            	Log.i("info", "initialize ");
	            	
	            	// A flag of 1 means a container is already attached, so a second init would
	            	// otherwise stack a second banner.
	            	if (adWhirlGlobal.isCreated == 0) {
	                    adWhirlGlobal.layout = new LinearLayout(UnityPlayer.currentActivity.getApplicationContext());
	                    adWhirlGlobal.layout.setOrientation(LinearLayout.VERTICAL);
	                    adWhirlGlobal.layout.setGravity(Gravity.TOP);
	                    adWhirlGlobal.layout.setGravity(Gravity.CENTER_HORIZONTAL);
	                    // The container fills the whole content area, and the banner is placed
	                    // inside it rather than sized by these params.
	                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

	                    // addContentView adds the container on top of the existing Unity content
	                    // without replacing it.
	                    UnityPlayer.currentActivity.addContentView(adWhirlGlobal.layout, layoutParams);
	     
	                    // The banner size is given in density-independent units and turned into
	                    // pixels: at density 1.5 it becomes 480 by 78, and at 2.0 it becomes 640
	                    // by 104. The cast truncates any fraction.
	                    int width = 320;
	                    int height = 52;
	                    DisplayMetrics displayMetrics = UnityPlayer.currentActivity.getResources().getDisplayMetrics();
	                    float density = displayMetrics.density;
	                    width = (int) (width * density);
	                    height = (int) (height * density);


	                    adWhirlGlobal.adWhirlLayout = new AdWhirlLayout(UnityPlayer.currentActivity, "YOUR_ADWHIRL_KEY");
	                    // Set max width / height in pixels
	                    adWhirlGlobal.adWhirlLayout.setMaxWidth(width);
	                    adWhirlGlobal.adWhirlLayout.setMaxHeight(height);
	                    

	                    RelativeLayout.LayoutParams adWhirlLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	                    adWhirlLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		                adWhirlGlobal.layout.addView(adWhirlGlobal.adWhirlLayout, adWhirlLayoutParams);
		               
		                adWhirlGlobal.layout.invalidate();
		                // The flag is set only after the banner is attached, so destroy never sees
		                // 1 while the views are half built.
		                adWhirlGlobal.isCreated = 1;

	            	}

	            

   			}
   		});
    	
    	
    	
    }
    
    public static void destroy()
    {
    	UnityPlayer.currentActivity.runOnUiThread( new Runnable()
   		{
   			@Override
			public void run() {
   				
   				

	            	Log.i("info", "De");
	            	
	            	// This skips the teardown when init never ran or destroy already ran, so the
	            	// null views are never touched.
	            	if (adWhirlGlobal.isCreated == 1) {
	            		
	            		AdWhirlManager.setConfigExpireTimeout(0);	             
	                    
	                    // The banner is detached from the container before its reference is
	                    // dropped.
	                    adWhirlGlobal.layout.removeView(adWhirlGlobal.adWhirlLayout);
	            		adWhirlGlobal.adWhirlLayout = null;
	                    // The container is hidden and taken off the activity, so a later init
	                    // adds a fresh one instead of piling up hidden layouts.
	                    adWhirlGlobal.layout.setVisibility(View.GONE);
	                    ((ViewGroup) adWhirlGlobal.layout.getParent()).removeView(adWhirlGlobal.layout);
	                    adWhirlGlobal.layout = null;
	                   
	                   
		                // Resetting the flag lets a later init build new views.
		                adWhirlGlobal.isCreated = 0;

	            	}

	            

   			}
   		});
    	
    
     }
}
