/*
 * Tests the W3i test screen under Robolectric with W3i logging on, reading requests and callback
 * notes from the "W3i" tag. Several buttons work in two clicks: the first shows a form and
 * relabels the button "Make Request", the second reads the form, hides it and sends. The tests
 * cover app-run and action ids, purchase tracking, offerwall, featured-offer and MAAP buttons,
 * balances, the rate and upgrade dialogs, and sessions that follow pause and resume.
 */
package com.test;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.bulkypix.abyescape.android.R;
import com.w3i.common.Log;
import com.w3i.offerwall.PublisherManager;
import com.w3i.offerwall.business.Balance;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
	/**
	 * Kept so tests can drive the lifecycle, as pause and resume do below.
	 */
	private ActivityController<TestActivity> controller;
	private TestActivity activity;

	@Before
	public void open() {
		// The logging flag is static, so it is turned on before each fresh activity; without it
		// the "TestActivity:" notes never reach the log.
		Log.enableLogging(true);
		controller = Robolectric.buildActivity(TestActivity.class).setup();
		activity = controller.get();
	}

	private static List<String> w3i() {
		return ShadowLog.getLogsForTag("W3i").stream().map(item -> item.msg).collect(toList());
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void appWasRunAndActionTakenSendAPositiveTypedIdOnTheSecondClick() {
		EditText appId = (EditText) activity.findViewById(R.id.advApplicationWasRunAppId);
		Button button = (Button) activity.findViewById(R.id.advApplicationWasRun);
		// First click shows the id field prefilled with 11054; the second sends 77, hides it and
		// restores the "AppWasRun" label.
		click(R.id.advApplicationWasRun);
		assertEquals(View.VISIBLE, appId.getVisibility());
		assertEquals("11054", appId.getText().toString());
		assertEquals("Make Request", button.getText().toString());
		type(R.id.advApplicationWasRunAppId, "77");
		click(R.id.advApplicationWasRun);
		assertEquals(View.GONE, appId.getVisibility());
		assertEquals("AppWasRun", button.getText().toString());

		// Ids 0 and empty are each sent through a full two-click round and must log nothing, so
		// only a positive id is sent.
		click(R.id.advApplicationWasRun);
		type(R.id.advApplicationWasRunAppId, "0");
		click(R.id.advApplicationWasRun);
		click(R.id.advApplicationWasRun);
		type(R.id.advApplicationWasRunAppId, "");
		click(R.id.advApplicationWasRun);
		// Two clicks with nothing typed send actionTaken 60, the action field's own value.
		click(R.id.advActionTaken);
		click(R.id.advActionTaken);
		assertEquals(Arrays.asList("appWasRun 77", "actionTaken 60"),
				w3i().stream().filter(m -> m.startsWith("appWasRun") || m.startsWith("actionTaken")).collect(toList()));
	}

	@Test
	public void billingTrackingSendsTheFormWithTheTimeAndAnEmptyCostTracksNothing() {
		// The first click opens the purchase form; the second, after filling it, sends one
		// trackInAppPurchase.
		click(R.id.advBillingTracking);
		type(R.id.advBillingTrackingStoreProductId, "sword");
		type(R.id.advBillingTrackingTransactionId, "t1");
		type(R.id.advBillingTrackingCostPerItem, "1.5");
		type(R.id.advBillingTrackingCurrencyLocale, "USD");
		type(R.id.advBillingTrackingQuantity, "2");
		type(R.id.advBillingTrackingProductTitle, "Sword");
		click(R.id.advBillingTracking);
		// A third click reopens the form; with the cost emptied the fourth click is expected to
		// send nothing, leaving one tracked purchase.
		click(R.id.advBillingTracking);
		type(R.id.advBillingTrackingCostPerItem, "");
		click(R.id.advBillingTracking);

		List<String> tracked = w3i().stream().filter(m -> m.startsWith("trackInAppPurchase")).collect(toList());
		assertEquals(1, tracked.size());
		// The time is expected as yyyy-MM-ddTHH:mm:ss; only digits are matched, so any clock time
		// passes.
		assertTrue(tracked.get(0), tracked.get(0).matches(
				"trackInAppPurchase sword, t1, \\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d, 1.5, USD, 2, Sword"));
		assertEquals(View.GONE, activity.findViewById(R.id.advBillingTrackingOptions).getVisibility());
	}

	@Test
	public void offerFeaturedOfferAndMAAPButtonsReachTheirCalls() {
		int[] buttons = {R.id.owShowOfferwall, R.id.owShowWebOfferwall, R.id.foShowFeaturedOffer, R.id.foCacheFeaturedOffer,
				R.id.foShowCachedFeaturedOffer, R.id.foShowFeaturedOfferBanner, R.id.foDismissFeaturedOfferBanner,
				R.id.maapShowBanner, R.id.maapShowInterstitial, R.id.maapShowOfferwall};
		// Each button is clicked once, in the order of the expected log below.
		for (int id : buttons) click(id);
		List<String> log = w3i();
		// Sliced from the first showOfferwall so session lines before it are skipped; the
		// not-available note follows the cache request and the banner is shown with 0.
		assertEquals(Arrays.asList("showOfferwall", "showWebOfferwall", "showFeaturedOfferDialog", "getAndCacheFeaturedOffer",
				"TestActivity: Featured offer not available", "showCachedFeaturedOffer", "showFeaturedOfferBanner 0",
				"dismissFeaturedOfferBanner", "showMAAPBanner", "showMAAPInterstitial", "showMAAPWebOfferwall"),
				log.subList(log.indexOf("showOfferwall"), log.size()));
		// The banner layout is expected to hold one child after both showing and dismissing the
		// banner.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bannerLayout)).getChildCount());
	}

	@Test
	public void balancesHandedBackAreLogged() {
		// Gold 5 is queued before the clicks; availability is reported, then redeeming is expected
		// to award it.
		PublisherManager.addBalance(new Balance("Gold", 5));
		click(R.id.balanceGetAvailableBalance);
		click(R.id.balanceRedeemCurrency);
		// Gems 2 is queued and transferred; the last availability check then expects none left, so
		// redeem and transfer each use up what was queued.
		PublisherManager.addBalance(new Balance("Gems", 2));
		click(R.id.balanceTransferBalances);
		click(R.id.balanceGetAvailableBalance);
		List<String> log = w3i();
		assertTrue(log.contains("TestActivity: Balances are available"));
		assertTrue(log.contains("TestActivity: Balance Avarded - Gold - 5"));
		assertTrue(log.contains("TestActivity: Balance transfered - Gems - 2"));
		assertEquals("TestActivity: Balances are not available", log.get(log.size() - 1));
	}

	@Test
	public void rateAndUpgradeShowTheFormInADialogWhoseButtonsReachTheListener() {
		click(R.id.otherRateApp);
		type(R.id.otherRateAppCurrencyName, "Gems");
		// "many" is not a number, so the dialog is expected to read "Get 0 Gems".
		type(R.id.otherRateAppCurrencyAmount, "many");
		click(R.id.otherRateApp);
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Get 0 Gems", shadowOf(rate).getMessage().toString());
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.otherRateAppLayout).getVisibility());
		// The positive button is expected to log the rate note, hide the form and restore the
		// "Rate App" label.
		assertEquals("Rate App", ((Button) activity.findViewById(R.id.otherRateApp)).getText().toString());

		click(R.id.otherUpgradeApp);
		type(R.id.otherUpgradeAppCurrencyName, "Coins");
		type(R.id.otherUpgradeAppCurrencyAmount, "3");
		click(R.id.otherUpgradeApp);
		AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Get 3 Coins", shadowOf(upgrade).getMessage().toString());
		upgrade.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// AlertDialog posts its button clicks to the main looper; idling runs the cancel handling
		// before the log is read.
		shadowOf(Looper.getMainLooper()).idle();

		List<String> log = w3i();
		assertTrue(log.contains("TestActivity: User decided to rate app"));
		assertFalse(log.contains("TestActivity: User decided to upgrade app"));
		// Cancelling upgrade logs "User cancelled" last and never the upgrade note.
		assertEquals("TestActivity: User cancelled", log.get(log.size() - 1));
	}

	@Test
	public void releaseAndSessionsFollowTheScreen() {
		click(R.id.otherRelease);
		// Pause then resume are expected to log endSession and a new createSession after the
		// release.
		controller.pause().resume();
		List<String> log = w3i();
		// Sliced from the first createSession, the one logged when the screen opened.
		assertEquals(Arrays.asList("createSession", "release", "endSession", "createSession"),
				log.subList(log.indexOf("createSession"), log.size()));
	}
}
