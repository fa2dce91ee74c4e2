/*
 * Tests the martaz binding activity under Robolectric, reading each message sent to Unity from the
 * "Unity" log. start() clears the started flag, opens a Unity-side activity, calls initialize
 * twice and launches the one intent that produced. The tests then check toasts and Unity messages
 * for a good and a failed load, for waiting rewards and for purchases.
 */
package com.draroren.abyescape;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mellara.testPlugin.TestPluginActivity;

import java.util.Arrays;
import java.util.List;

import martaz.ad.AdReward;
import martaz.purchase.MartazPurchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class bindingActivity2Test {
	/**
	 * Unity messages in the order sent, each as "Object.method(arg)".
	 */
	private static List<String> unity() {
		return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(toList());
	}

	/** Starts the binding as Unity's initialize call does, and returns it running. */
	private static bindingActivity2 start() {
		// isCreated is static and outlives each test; left at 1, initialize would start nothing.
		GlobalMartazUnity.isCreated = 0;
		// Set up first so initialize has a current activity to run on and start from; the started
		// intent is read back from it.
		TestPluginActivity unity = Robolectric.buildActivity(TestPluginActivity.class).setup().get();
		bindingActivity2.initialize();
		// The second call must find isCreated already 1 and start nothing, which the assertNull
		// below checks.
		bindingActivity2.initialize();
		Intent started = shadowOf(unity).getNextStartedActivity();
		assertNull(shadowOf(unity).getNextStartedActivity());
		// Launching with the captured intent runs onCreate, which stores the activity and loads
		// the SDK.
		return Robolectric.buildActivity(bindingActivity2.class, started).setup().get();
	}

	@Before
	public void unpaid() {
		// The paid state is set through a static call, so it is reset before each test to start
		// unpaid.
		MartazPurchase.setPaid(false);
	}

	@Test
	public void loadToastsAndTellsUnityAndAFailedLoadSaysSo() {
		start();
		assertEquals("Martaz load success", ShadowToast.getTextOfLatestToast());
		// Only init_success(1) is expected, so a load with no waiting rewards sends no reward
		// message.
		assertEquals(Arrays.asList("MartazUnityManager.init_success(1)"), unity());

		new OnMyLoaded().onMartazFail("no network");
		assertEquals("Martaz load fail", ShadowToast.getTextOfLatestToast());
		// Index 2 because the two initialize calls in start() each logged "init martaz" first; the
		// failure reason comes third.
		assertEquals("no network", ShadowLog.getLogsForTag("UnityMartaz").get(2).msg);
		assertEquals("MartazUnityManager.init_success(0)", unity().get(1));
	}

	@Test
	public void waitingRewardsAddUpByItemAndOnlyTheFirstNCountEntriesCount() {
		// Four waiting entries: COIN 10 and 5, which are expected to sum to 15, CASH 3, and GEM 7,
		// which is expected to send nothing.
		AdReward.addWaiting("COIN", 10);
		AdReward.addWaiting("CASH", 3);
		AdReward.addWaiting("COIN", 5);
		AdReward.addWaiting("GEM", 7);
		start();
		// The rewards come ahead of init_success(1), so they are expected to be sent during the
		// load, before the success message.
		assertEquals(Arrays.asList("MartazUnityManager.rewardCoins(15)", "MartazUnityManager.rewardCash(3)",
				"MartazUnityManager.init_success(1)"), unity());

		OnMyReward reward = new OnMyReward();
		GlobalMartazUnity.m_adReward = new AdReward(reward);
		// With count 1 and items COIN 4 and CASH 9, only the first entry is expected to count:
		// rewardCoins(4), and rewardCash(0) rather than 9.
		reward.onRewardRequest(true, 1, new String[] {"COIN", "CASH"}, new int[] {4, 9});
		reward.onRewardComplete(false);
		assertEquals(Arrays.asList("MartazUnityManager.rewardCoins(4)", "MartazUnityManager.rewardCash(0)"), unity().subList(3, 5));
		// Five in all, 3 from the load and 2 from the request, so onRewardComplete(false) is
		// expected to send nothing.
		assertEquals(5, unity().size());
	}

	@Test
	public void purchaseFailsUnpaidAndSucceedsPaid() {
		start();
		bindingActivity2.purchase(2);
		assertEquals("ONPURCHASE:false", ShadowToast.getTextOfLatestToast());
		MartazPurchase.setPaid(true);
		bindingActivity2.purchase(3);
		// subList(1, 3) skips init_success(1); each result carries its product index, 2 for the
		// unpaid and 3 for the paid purchase.
		assertEquals(Arrays.asList("MartazUnityManager.purchase_fail(2)", "MartazUnityManager.purchase_success(3)"), unity().subList(1, 3));
	}
}
