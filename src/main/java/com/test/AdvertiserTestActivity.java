/*
 * Minimal test screen: one W3iConnect built in onCreate serves two buttons that send appWasRun
 * with a fixed id and actionTaken, and a third button opens a CTADialog that onDestroy dismisses
 * if one was made.
 */
package com.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bulkypix.abyescape.android.R;
import com.w3i.advertiser.W3iConnect;
import com.w3i.common.Log;
import com.w3i.offerwall.dialogs.custom.CTADialog;

public class AdvertiserTestActivity extends Activity {
	
	W3iConnect advertiser = null;
	Button appWasRun = null;
	Button actionTaken = null;
	Button showDialog = null;

	// AppId sent with the appWasRun request
	int appId = 5010; 
	/**
	 * Never assigned, so actionTaken always sends 0.
	 */
	int actionId;
	
	CTADialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Initialize the advertiser
		advertiser = new W3iConnect(this);
	
		setContentView(R.layout.activity_advertiser_test);

		// Turn logging on
		Log.enableLogging(true);

		//Initialize buttons 
		appWasRun = (Button) findViewById(R.id.buttonAppWasRun);
		actionTaken = (Button) findViewById(R.id.buttonActionTaken);
		showDialog = (Button) findViewById(R.id.buttonShowDialog);
		
		appWasRun.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Log.d("AppWasRun button clicked");
				 advertiser.appWasRun(appId);
			}
		});
		
		actionTaken.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 advertiser.actionTaken(actionId);
			}
		});
		
		showDialog.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Each click replaces the field, so onDestroy dismisses only the most recent
				// dialog.
				dialog = new CTADialog(AdvertiserTestActivity.this);
				dialog.setTitle("Custom Alert Dialog");
				dialog.show();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Dismissing here keeps a shown dialog from outliving the activity's window.
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
