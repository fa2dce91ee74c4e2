/*
 * Checks at hdpi that init adds one banner container to the activity's content however often it is
 * called, that the AdWhirl banner inside is held to 320x52 dp, and that destroy empties and hides
 * the container while a later init adds no second one.
 */
package com.mellara.testPlugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.adwhirl.AdWhirlLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class TestPluginActivityTest {
	@Test
	public void initAddsOneBannerOfAtMost320x52DpAndDestroyRemovesIt() {
		// The static started flag outlives tests and is cleared so init can add the banner.
		adWhirlGlobal.isCreated = 0;
		Activity activity = Robolectric.buildActivity(TestPluginActivity.class).setup().get();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// destroy before any init must not throw.
		TestPluginActivity.destroy();
		TestPluginActivity.init();
		TestPluginActivity.init();
		assertEquals(1, content.getChildCount());

		ViewGroup container = (ViewGroup) content.getChildAt(0);
		AdWhirlLayout banner = (AdWhirlLayout) container.getChildAt(0);
		// 2000 px EXACTLY is above both limits, so AdWhirlLayout cuts each spec to its maximum and
		// keeps the mode; the measured size then shows the maximums init set.
		int big = MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY);
		banner.measure(big, big);
		assertEquals(480, banner.getMeasuredWidth());
		assertEquals(78, banner.getMeasuredHeight());

		TestPluginActivity.destroy();
		assertEquals(0, container.getChildCount());
		// destroy removes the banner and hides the container, but leaves the container in the
		// content.
		assertEquals(View.GONE, container.getVisibility());
		TestPluginActivity.init();
		// Still one child, so the next init reuses the container instead of adding another.
		assertEquals(1, content.getChildCount());
	}
}
