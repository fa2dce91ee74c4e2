/*
 * Drives a test screen that exercises an advertising and offer library. onCreate binds each button
 * to a listener field, then initializes AdvertiserManager and PublisherManager. The lifecycle
 * callbacks open a publisher session on resume, end it on pause, and release the library on
 * destroy; the Release button can also release it earlier. Several listeners use a two-click
 * toggle: the first click shows an input panel and prefills or clears it, and the second reads and
 * parses the fields, issues the request and hides the panel again. Parse failures are logged, but
 * what happens next differs per handler.
 */
package com.test;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.bulkypix.abyescape.android.R;
import com.w3i.advertiser.AdvertiserManager;
import com.w3i.advertiser.W3iConnect;
import com.w3i.common.Log;
import com.w3i.common.billingtracking.BillingInputs;
import com.w3i.offerwall.DialogInputs;
import com.w3i.offerwall.PublisherManager;
import com.w3i.offerwall.W3iClickListenerV2;
import com.w3i.offerwall.W3iCurrencyListenerV2;
import com.w3i.offerwall.W3iPublisher;
import com.w3i.offerwall.business.Balance;
import com.w3i.offerwall.dialogs.custom.CTADialog;
import com.w3i.offerwall.listeners.ResponseListener;
import com.w3i.offerwall.maap.MAAPBannerCreated;
import com.w3i.offerwall.manager.ImageService;
import com.w3i.offerwall.util.Utilities;

import java.util.List;

public class TestActivity extends Activity {
	private W3iPublisher w3iInstance;
	private CTADialog ctaDialog;

	private boolean showFeaturedOfferCalled = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below; without it the lookups return null
		// and setOnClickListener throws.
		setContentView(R.layout.activity_test);
		
		// Advertiser
		View advAppWasRun = findViewById(R.id.advApplicationWasRun);
		View advActionTaken = findViewById(R.id.advActionTaken);
		View advBillingTracking = findViewById(R.id.advBillingTracking);
		// The listener fields are assigned by instance initializers, which run at construction
		// before onCreate, so every listener passed here is already non-null.
		advAppWasRun.setOnClickListener(onAppWasRun);
		advActionTaken.setOnClickListener(onActionTaken);
		advBillingTracking.setOnClickListener(onTrackBilling);

		// OfferWall
		View owShowOfferwall = findViewById(R.id.owShowOfferwall);
		View owShowWebOfferwall = findViewById(R.id.owShowWebOfferwall);
		owShowOfferwall.setOnClickListener(onOfferwall);
		owShowWebOfferwall.setOnClickListener(onWebOfferwall);

		// Featured offer
		View foShowFeaturedOffer = findViewById(R.id.foShowFeaturedOffer);
		View foCacheFeaturedOffer = findViewById(R.id.foCacheFeaturedOffer);
		View foShowCachedFeaturedOffer = findViewById(R.id.foShowCachedFeaturedOffer);
		View foShowFeaturedOfferBanner = findViewById(R.id.foShowFeaturedOfferBanner);
		View foDismissFeaturedOfferBanner = findViewById(R.id.foDismissFeaturedOfferBanner);
		foShowFeaturedOffer.setOnClickListener(onShowFeaturedOffer);
		foCacheFeaturedOffer.setOnClickListener(onCacheFeaturedOffer);
		foShowCachedFeaturedOffer.setOnClickListener(onShowCachedOffer);
		foShowFeaturedOfferBanner.setOnClickListener(onShowFeaturedOfferBanner);
		foDismissFeaturedOfferBanner.setOnClickListener(onDismissFeaturedOfferBanner);

		// Balances
		View balanceRedeemCurrency = findViewById(R.id.balanceRedeemCurrency);
		View balanceGetAvailableBalance = findViewById(R.id.balanceGetAvailableBalance);
		View balanceTransferBalances = findViewById(R.id.balanceTransferBalances);
		balanceRedeemCurrency.setOnClickListener(onRedeemCurrency);
		balanceGetAvailableBalance.setOnClickListener(onGetAvailableBalance);
		balanceTransferBalances.setOnClickListener(onTransferBalances);

		// MAAP
		View maapShowBanner = findViewById(R.id.maapShowBanner);
		View maapShowInterstitial = findViewById(R.id.maapShowInterstitial);
		View maapShowOfferwall = findViewById(R.id.maapShowOfferwall);
		
		maapShowBanner.setOnClickListener(onMAAPShowBanner);
		maapShowInterstitial.setOnClickListener(onMAAPInterstitial);
		maapShowOfferwall.setOnClickListener(onMAAPOfferwall);

		// Other
		View otherRateApp = findViewById(R.id.otherRateApp);
		View otherUpgradeApp = findViewById(R.id.otherUpgradeApp);
		View otherRelease = findViewById(R.id.otherRelease);
		otherRateApp.setOnClickListener(onRateApp);
		otherUpgradeApp.setOnClickListener(onUpgradeApp);
		otherRelease.setOnClickListener(onRelease);

		// Initialize W3i library
		// This is the section where you want to start W3i library initialization at startup.
		AdvertiserManager.initialize(this, true, null);		
		// Both managers are initialized only after the buttons are bound; clicks cannot arrive
		// before onCreate returns, so every listener call below runs after this initialization.
		PublisherManager.initialize(this, "Test app", 11060, "Publisher User Id", "com.test");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A session is created on each resume and ended on each pause, so sessions track the
		// periods when the activity is in the foreground.
		PublisherManager.createSession();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PublisherManager.endSession();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Free up resources normally allocated by W3i library.
		PublisherManager.release();
	}

	private W3iConnect advertiser;
	/**
	 * Default ids written into the input fields when their panels open; for example, the first
	 * AppWasRun click shows "11054" in the field.
	 */
	private int TEST_ACTION = 60;
	private int TEST_APPID = 11054;

	// Advertiser
	/**
	 * AppWasRun
	 */
	private OnClickListener onAppWasRun = new OnClickListener() {

		@Override
		public void onClick(View v) {

			EditText etAppId = (EditText) findViewById(R.id.advApplicationWasRunAppId);
			Button btAppIdRequest = (Button) findViewById(R.id.advApplicationWasRun);

			// The field's visibility is the only state that tells which phase of the toggle this
			// click is in: visible means submit, hidden means open and prefill.
			if (etAppId.getVisibility() == View.VISIBLE) {
				String appIdStr = etAppId.getText().toString();
				// -1 acts as a sentinel. Empty or non-numeric text makes parseInt throw, appId
				// stays -1, and the appId > 0 check skips the request. For example, "abc" gives -1
				// and no call, and "0" is skipped as well.
				int appId = -1;
				try {
					appId = Integer.parseInt(appIdStr);
				} catch (Exception e) {
					Log.e("TestActivity: Exception caught while parsing AppId for AppWasRun request", e);
				}
				if (appId > 0) {
					AdvertiserManager.appWasRun(appId);
				}
				// The label is restored and the field hidden whether or not a request was sent.
				btAppIdRequest.setText("AppWasRun");
				etAppId.setVisibility(View.GONE);

			} else {
				// Concatenating with an empty string turns the int into the text shown in the
				// field.
				etAppId.setText(TEST_APPID + "");
				etAppId.setVisibility(View.VISIBLE);
				btAppIdRequest.setText("Make Request");
			}

		}

	};

	/**
	 * Action Taken
	 */
	private OnClickListener onActionTaken = new OnClickListener() {

		@Override
		public void onClick(View v) {

			EditText etActionId = (EditText) findViewById(R.id.advActionTakenActionId);
			Button btActionIdRequest = (Button) findViewById(R.id.advActionTaken);

			// This follows the same two-click toggle as AppWasRun: visible means read and submit,
			// hidden means prefill with TEST_ACTION.
			if (etActionId.getVisibility() == View.VISIBLE) {
				String actionIdStr = etActionId.getText().toString();
				int actionId = -1;
				try {

					actionId = Integer.parseInt(actionIdStr);
				} catch (Exception e) {
					Log.e("TestActivity: Exception caught while parsing ActionId for ActionTaken request", e);
				}
				// Any non-positive or unparsed id (left at -1) skips actionTaken, but the panel
				// below still closes.
				if (actionId > 0) {
					AdvertiserManager.actionTaken(actionId);
				}
				btActionIdRequest.setText("ActionTaken");
				etActionId.setVisibility(View.GONE);

			} else {
				etActionId.setText(TEST_ACTION + "");
				etActionId.setVisibility(View.VISIBLE);
				btActionIdRequest.setText("Make Request");
			}

		}

	};

	private OnClickListener onOfferwall = new OnClickListener() {

		@Override
		public void onClick(View v) {
			PublisherManager.showOfferwall();
		}
	};

	private OnClickListener onWebOfferwall = new OnClickListener() {

		@Override
		public void onClick(View v) {
			PublisherManager.showWebOfferwall();
		}
	};

	private OnClickListener onShowFeaturedOffer = new OnClickListener() {

		@Override
		public void onClick(View v) {
			PublisherManager.showFeaturedOfferDialog(TestActivity.this);
		}
	};

	private OnClickListener onCacheFeaturedOffer = new OnClickListener() {

		@Override
		public void onClick(View v) {

			// The offer is fetched asynchronously; the completion callback only logs whether it
			// succeeded and does not show anything.
			PublisherManager.getAndCacheFeaturedOffer(TestActivity.this, new ResponseListener() {

				@Override
				public void onComplete(boolean isSuccessful) {
					Log.d("TestActivity: Featured offer " + (isSuccessful ? "" : "not ") + "available");
				}
			});

		}
	};

	private OnClickListener onShowCachedOffer = new OnClickListener() {

		@Override
		public void onClick(View v) {
			PublisherManager.showCachedFeaturedOffer(TestActivity.this);

		}
	};

	private OnClickListener onShowFeaturedOfferBanner = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The banner is placed into the bannerLayout container, with null and 0 passed for the
			// remaining arguments.
			PublisherManager.showFeaturedOfferBanner((ViewGroup) findViewById(R.id.bannerLayout), null, 0);
		}
	};

	private OnClickListener onDismissFeaturedOfferBanner = new OnClickListener() {

		@Override
		public void onClick(View v) {
			PublisherManager.dismissFeaturedOfferBanner();
		}
	};

	private OnClickListener onRedeemCurrency = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The listener is called back with a receipt id and the awarded balances; each balance
			// is logged by display name and amount.
			PublisherManager.redeemCurrency(TestActivity.this, new W3iCurrencyListenerV2() {

				@Override
				public void onRedeem(String receiptId, List<Balance> balances) {
					Log.d("TestActivity: RedeemCurrency finished - ReceiptId = " + receiptId);
					for (Balance b : balances) {
						Log.d("TestActivity: Balance Avarded - " + b.getDisplayName() + " - " + b.getAmount());
					}
				}
			});
		}
	};

	private OnClickListener onGetAvailableBalance = new OnClickListener() {

		@Override
		public void onClick(View v) {
			PublisherManager.getAvailableBalances(TestActivity.this, new ResponseListener() {

				@Override
				public void onComplete(boolean isSuccessful) {
					Log.d("TestActivity: Balances are " + (isSuccessful ? "" : "not ") + "available");
				}
			});

		}
	};

	private OnClickListener onTransferBalances = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Unlike the redeem path, this call returns the transferred balances directly rather
			// than through a callback, and the loop logs each one.
			List<Balance> balances = PublisherManager.transferBalances(TestActivity.this, true);
			for (Balance b : balances) {
				Log.d("TestActivity: Balance transfered - " + b.getDisplayName() + " - " + b.getAmount());
			}
		}
	};

	private OnClickListener onMAAPShowBanner = new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			PublisherManager.showMAAPBanner(TestActivity.this, new MAAPBannerCreated() {

				// The created banner is inserted at index 0 of bannerLayout, so it comes before
				// any views already there. This is the same container used by the featured offer
				// banner.
				@Override
				public void bannerCreated(View banner) {
					((ViewGroup) findViewById(R.id.bannerLayout)).addView(banner, 0);
				}
			});
		}
	};

	private OnClickListener onMAAPInterstitial = new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			PublisherManager.showMAAPInterstitial(TestActivity.this);
		}
	};

	private OnClickListener onMAAPOfferwall = new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			PublisherManager.showMAAPWebOfferwall();
		}
	};

	/**
	 * Shared by both the rate and the upgrade dialogs, which is why it switches on dialogType.
	 */
	private W3iClickListenerV2 onRateUpdateListener = new W3iClickListenerV2() {

		@Override
		public void onClick(int dialogType, boolean userPerformedAction) {
			switch (dialogType) {
			case 100: // rate app dialog
				if (userPerformedAction) {
					Log.d("TestActivity: User decided to rate app");
				}
				break;
			case 101: // upgrade app dialog
				if (userPerformedAction) {
					Log.d("TestActivity: User decided to upgrade app");
				}
				break;
			}
			// This runs after the switch for any dialogType, so a cancel is logged even for types
			// other than 100 and 101. A performed action with an unknown type logs nothing.
			if (!userPerformedAction) {
				Log.d("TestActivity: User cancelled");
			}
		}
	};

	private OnClickListener onRateApp = new OnClickListener() {

		@Override
		public void onClick(View v) {
			View rateAppOptions = findViewById(R.id.otherRateAppLayout);

			// Visibility of the options layout serves as the phase flag for this toggle button.
			if (rateAppOptions.getVisibility() == View.VISIBLE) {
				EditText rateCurrencyName = (EditText) findViewById(R.id.otherRateAppCurrencyName);
				EditText rateCurrencyAmount = (EditText) findViewById(R.id.otherRateAppCurrencyAmount);

				String currencyName = rateCurrencyName.getText().toString();
				// The amount defaults to 0 when the field is empty or invalid, and unlike
				// AppWasRun the dialog is still shown. For example, an empty amount field sends 0
				// with whatever name was typed.
				int currencyAmount = 0;
				try {
					currencyAmount = Integer.parseInt(rateCurrencyAmount.getText().toString());
				} catch (Exception e) {
					Log.e("TestActivity: Exception caught while reading rate app inputs", e);
				}

				DialogInputs inputs = new DialogInputs();
				inputs.setCurrencyAmount(currencyAmount);
				inputs.setCurrencyName(currencyName);
				// The icon is loaded by file name through ImageService and attached to the dialog
				// inputs.
				inputs.setIcon(new ImageService().getDrawableImage(TestActivity.this, "w3i_logo.png"));

				PublisherManager.rateMyApp(TestActivity.this, inputs, onRateUpdateListener);

				rateAppOptions.setVisibility(View.GONE);
				((Button) v).setText("Rate App");

			} else {
				rateAppOptions.setVisibility(View.VISIBLE);

				EditText rateCurrencyName = (EditText) findViewById(R.id.otherRateAppCurrencyName);
				EditText rateCurrencyAmount = (EditText) findViewById(R.id.otherRateAppCurrencyAmount);
				// Both fields are cleared each time the panel opens, so the previous entries are
				// not resubmitted.
				rateCurrencyAmount.setText(null);
				rateCurrencyName.setText(null);

				((Button) v).setText("Show Rate Dialog");
			}
		}
	};

	private OnClickListener onUpgradeApp = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// All three views are looked up once per click, before the branch, and are then used
			// by both phases.
			View upgradeAppView = findViewById(R.id.otherUpgradeLayout);
			EditText upgradeCurrencyName = (EditText) findViewById(R.id.otherUpgradeAppCurrencyName);
			EditText upgradeCurrencyAmount = (EditText) findViewById(R.id.otherUpgradeAppCurrencyAmount);

			if (upgradeAppView.getVisibility() == View.VISIBLE) {
				String currencyName = upgradeCurrencyName.getText().toString();
				// Same fallback as the rate dialog: a bad or empty amount becomes 0 and
				// upgradeMyApp is still called.
				int currencyAmount = 0;
				try {
					currencyAmount = Integer.parseInt(upgradeCurrencyAmount.getText().toString());
				} catch (Exception e) {
					Log.e("TestActivity: Exception caught while reading upgrade app inputs", e);
				}

				DialogInputs inputs = new DialogInputs();
				inputs.setCurrencyAmount(currencyAmount);
				inputs.setCurrencyName(currencyName);
				inputs.setIcon(new ImageService().getDrawableImage(TestActivity.this, "w3i_logo.png"));

				PublisherManager.upgradeMyApp(TestActivity.this, inputs, onRateUpdateListener);

				upgradeAppView.setVisibility(View.GONE);
				((Button) v).setText("Upgrade App");

			} else {
				upgradeAppView.setVisibility(View.VISIBLE);

				upgradeCurrencyAmount.setText(null);
				upgradeCurrencyName.setText(null);

				((Button) v).setText("Show Upgrade Dialog");
			}
		}
	};

	private OnClickListener onRelease = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// This releases the library while the activity is still running, and onDestroy will
			// call release again later. Listeners that run after this still call into
			// PublisherManager.
			PublisherManager.release();
		}
	};

	private OnClickListener onTrackBilling = new OnClickListener() {

		@Override
		public void onClick(View v) {

			View billingOptions = findViewById(R.id.advBillingTrackingOptions);
			Button billingTracking = (Button) findViewById(R.id.advBillingTracking);

			// This is a two-click toggle keyed on the options panel's visibility. The button label
			// switches between "Track" and "Billing Tracking".
			if (billingOptions.getVisibility() == View.VISIBLE) {
				EditText etStoreProductId = (EditText) findViewById(R.id.advBillingTrackingStoreProductId);
				EditText etStoreTransactionId = (EditText) findViewById(R.id.advBillingTrackingTransactionId);
				EditText etCostPerItem = (EditText) findViewById(R.id.advBillingTrackingCostPerItem);
				EditText etCurrencyLocale = (EditText) findViewById(R.id.advBillingTrackingCurrencyLocale );
				EditText etQuantity = (EditText) findViewById(R.id.advBillingTrackingQuantity);
				EditText etProductTitle = (EditText) findViewById(R.id.advBillingTrackingProductTitle);

				// All parsing sits in one try, so a single bad field abandons the whole request
				// before trackInAppPurchase. For example, an empty cost makes Float.parseFloat
				// throw and nothing is tracked, yet the panel still closes afterwards.
				try {
					BillingInputs inputs = new BillingInputs();
					inputs.setStoreProductId(etStoreProductId.getText().toString());
					inputs.setStoreTransactionId(etStoreTransactionId.getText().toString());
					// The transaction time is taken from the clock at submit time, not from user
					// input.
					inputs.setStoreTransactionTimeUTC(Utilities.getDateTimeUtcAsString());
					inputs.setCostPerItem(Float.parseFloat(etCostPerItem.getText().toString()));
					inputs.setCurrencyLocale(etCurrencyLocale.getText().toString());
					inputs.setQuantity(Integer.parseInt(etQuantity.getText().toString()));
					inputs.setProductTitle(etProductTitle.getText().toString());

					PublisherManager.trackInAppPurchase(inputs);
				} catch (Exception e) {
					Log.e("TestActivity: Exception caught while reading billing tracking information", e);
				}

				billingTracking.setText("Billing Tracking");
				billingOptions.setVisibility(View.GONE);

			} else {
				billingTracking.setText("Track");
				billingOptions.setVisibility(View.VISIBLE);
			}

		}
	};

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The orientation change is forwarded only when a dialog exists; with ctaDialog null,
		// nothing beyond the superclass call happens.
		if (ctaDialog != null) ctaDialog.onOrientationChange();
	}

}
