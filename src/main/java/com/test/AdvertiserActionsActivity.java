/*
 * Test screen that sends W3i advertiser events from form input through three buttons: app-run,
 * action-taken and purchase tracking. onCreate sets the layout, binds the views and then attaches
 * the listeners, in that order. A W3i session is created in onResume and ended in onPause, so each
 * visible period of the activity is bracketed by one session. The app-run and action-taken
 * handlers each build a new W3iConnect, with this activity as both context and W3iAdvertiser, and
 * onActionComplete logs the result.
 */
package com.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prime31.InAppBilling.R;
import com.w3i.advertiser.W3iAdvertiser;
import com.w3i.advertiser.W3iConnect;
import com.w3i.common.Log;
import com.w3i.common.billingtracking.W3iBillingCallback;
import com.w3i.offerwall.manager.SessionManager;
import com.w3i.offerwall.util.Utilities;

public class AdvertiserActionsActivity extends Activity implements W3iAdvertiser {
	
	private Button 		appWasRun;
	private Button 		actionTaken;
	private EditText 	appId;
	private EditText 	actionId;
	private Button trackPurchase;
	private EditText storeProductId;
	private EditText storeTransactionId;
	private EditText costPerItem;
	private EditText currencyLocale;
	private EditText quantity;
	private EditText productTitle;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before assignFields, because findViewById searches it; without it
		// every field would be null.
		setContentView(R.layout.activity_main);
		
		assignFields();
		// Listeners are attached after assignFields because addListeners dereferences the button
		// fields.
		addListeners();
	}
	
	private void assignFields() {
		
		appWasRun  		= (Button)findViewById(R.id.buttonAppWasRun);
		actionTaken 	= (Button)findViewById(R.id.buttonActionTaken);
		appId 			= (EditText)findViewById(R.id.editTextAppID);
		actionId 		= (EditText)findViewById(R.id.editTextActionID);
		trackPurchase   = (Button)findViewById(R.id.buttonTrackPurchase);
		storeProductId  = (EditText)findViewById(R.id.editTextStoreProductID);
		storeTransactionId = (EditText)findViewById(R.id.editTextStoreTransactionID);
		costPerItem     = (EditText)findViewById(R.id.editTextCostPerItem);
		currencyLocale  = (EditText)findViewById(R.id.editTextCurrencyLocale);
		quantity  		= (EditText)findViewById(R.id.editTextQuantity);
		productTitle  	= (EditText)findViewById(R.id.editTextProductTitle);
	}
	
	private void addListeners() {
		appWasRun.setOnClickListener(onAppWasRun);
		actionTaken.setOnClickListener(onActionTaken);
		trackPurchase.setOnClickListener(onTrackPurchase);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with endSession in onPause, so each resume opens a new session.
		SessionManager.createSession();
	}
	
   @Override
   protected void onPause() {
	   super.onPause();
       SessionManager.endSession();
   }
   
   private View.OnClickListener onTrackPurchase = new View.OnClickListener() {
	   
	   @Override
	   public void onClick(View v) {
	   
	   try {
		   // The form fields are read, but the purchase is tracked with fixed test values
		   storeProductId.getText().toString();
		   storeTransactionId.getText().toString();
		   Utilities.getDateTimeUtcAsString();
		   // A non-numeric cost is logged inside stringToFloat and becomes 0; the result is
		   // discarded either way.
		   stringToFloat(costPerItem.getText().toString());
		   currencyLocale.getText().toString();
		   stringToInteger(quantity.getText().toString());
		   productTitle.getText().toString();
		                   
		   String storeProductIdString     = "ls";
		   String storeTransactionIdString = "123";
		   // The UTC string from Utilities is wrapped as /Date(...)/ to form the transaction time.
		   String transactionTimeString    = "/Date(" + Utilities.getDateTimeUtcAsString() + ")/";
		   float costPerItemFloat          = 1.20f;
		   String currencyLocaleString     = "BGN";
		   int quantityInt                 = 5;
		   String productTitleString       = "Long Sword";
		                
		   // Any exception thrown while tracking is caught and logged below, so a click never
		   // propagates it.
		   W3iBillingCallback.trackPurchase(storeProductIdString, storeTransactionIdString, transactionTimeString, costPerItemFloat, 
		                                 currencyLocaleString, quantityInt, productTitleString);
		                
	   } catch (Exception e) {
		    Log.e("AdvertiserActionsActivity: Unexpected exception caught in onTrackPurchase listener.", e);
	   }
   }
   
   // Returns 0 instead of throwing for null or unparseable text; for example "1.20" gives 1.2
   // while "1,20" or "" gives 0.
   private Float stringToFloat(String text) {
	   Float ret;
	   try {
		   ret = Float.parseFloat(text);
	   } catch(Exception e) {
		   Log.e("AdvertiserActionsActivity: Caught unexpected exception in stringToFloat()", e);
	       ret = 0f;
	   }
	       
	    return ret;
	}  
   
   // Uses the same fallback as stringToFloat: "5" gives 5, while "5.0" or a value beyond the int
   // range gives 0.
   private Integer stringToInteger(String text) {
	   Integer ret;
	   try {
		   ret = Integer.parseInt(text);
	   } catch(Exception e) {
		   Log.e("AdvertiserActionsActivity: Caught unexpected exception in stringToInteger()", e);
	       ret = 0;
	   }
	   return ret;
   }
   };
	
	
   
	/**
	 * Each click starts a new thread running the same Runnable; the thread field keeps only the
	 * most recent one.
	 */
	private View.OnClickListener onAppWasRun = new View.OnClickListener() {

		Thread thread;
		Runnable runnable = new Runnable() {
			public void run() {
				try {			
					// appId is null only if the layout lacks that view; a non-numeric entry throws
					// NumberFormatException, which the catch below logs.
					if (appId != null) {
						
						int appIdChosen = Integer.parseInt(appId.getText().toString());
						W3iConnect conn = new W3iConnect(AdvertiserActionsActivity.this, true, AdvertiserActionsActivity.this);
						conn.appWasRun(appIdChosen);
						
						Log.d("AdvertiserActionsActivity: Running AppWasRun request with AppId " + appIdChosen);
					} else {
						Log.d("AdvertiserActionsActivity: Cannot find AppId editbox");
					}
		
				} catch (Exception e) {
					Log.e("AdvertiserActionsActivity: Unexpected exception caught in onAppWasRun listener.", e);
				}				
			}
		};
		
		@Override
		public void onClick(View v) {
		    thread = new Thread(runnable);
		    thread.start();	
		}
    };
    

    private View.OnClickListener onActionTaken = new View.OnClickListener() {
		
    	@Override
		public void onClick(View v) {
			// Unlike onAppWasRun, this request is made directly in the click handler on the UI
			// thread.
			try {
				if (actionId != null) {

					// Text that is empty or non-numeric throws here and is logged by the catch,
					// and no request is sent.
					int actionTakenId = Integer.parseInt(actionId.getText().toString());
					W3iConnect conn = new W3iConnect(AdvertiserActionsActivity.this, true, AdvertiserActionsActivity.this);
					conn.actionTaken(actionTakenId);
					
					Log.d("AdvertiserActionsActivity: Running ActionTaken request with ActionId " + actionTakenId);
				} else {
					Log.d("AdvertiserActionsActivity: Cannot find ActionTaken editbox");
				}
	
			} catch (Exception e) {
				Log.e("AdvertiserActionsActivity: Unexpected exception caught in onActionTaken listener.", e);
			}				
		}
    };
	
	@Override
	public void onActionComplete(Boolean status) {
		// Only logs the outcome; no state changes.
		Log.i("W3iAdvertiser: Action " + (status ? "successful." : "failed."));
	}

}
