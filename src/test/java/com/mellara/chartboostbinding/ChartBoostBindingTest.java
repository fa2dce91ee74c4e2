/*
 * Tests the Chartboost binding's static Unity calls under Robolectric, where the Chartboost class
 * fails every interstitial it is allowed to request. Show and cache are expected to send nothing
 * to Unity until the binding activity runs. Two initialize calls start one binding, which sends
 * Manager.mStart() on creation, and each later show or cache adds one Unity message.
 */
package com.mellara.chartboostbinding;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mellara.testPlugin.TestPluginActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChartBoostBindingTest {
	private static List<String> unity() {
		return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(toList());
	}

	@Test
	public void initializeStartsTheBindingOnceAndEachFailedInterstitialStartsTheGame() {
		// Static state outlives tests; cleared so initialize starts the binding and the first show
		// and cache find none.
		globalChartBoost.isCreated = 0;
		globalChartBoost.mActivity = null;
		TestPluginActivity unity = Robolectric.buildActivity(TestPluginActivity.class).setup().get();
		ChartBoostBinding.showInterstitial();
		ChartBoostBinding.cacheInterstitial();
		// No binding exists yet, so show and cache must send nothing to Unity.
		assertTrue(unity().isEmpty());

		ChartBoostBinding.initialize();
		ChartBoostBinding.initialize();
		ChartBoostBinding.showInterstitial();
		ChartBoostBinding.cacheInterstitial();
		// Show and cache after initialize but before the launch still send nothing; the only
		// effect is one started intent.
		Intent started = shadowOf(unity).getNextStartedActivity();
		assertEquals(ChartBoostBinding.class.getName(), started.getComponent().getClassName());
		assertNull(shadowOf(unity).getNextStartedActivity());

		ChartBoostBinding binding = Robolectric.buildActivity(ChartBoostBinding.class, started).setup().get();
		assertEquals(Arrays.asList("Manager.mStart()"), unity());
		ChartBoostBinding.showInterstitial();
		ChartBoostBinding.cacheInterstitial();
		// Three messages: the mStart from creation plus one each for the show and the cache, both
		// of which fail to load here.
		assertEquals(3, unity().size());

		binding.onBackPressed();
		// Back is expected to finish the binding activity.
		assertTrue(binding.isFinishing());
	}
}
