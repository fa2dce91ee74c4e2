import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.draroren.abyescape.bindingActivity2;
import com.mellara.chartboostbinding.ChartBoostBinding;
import com.mellara.testPlugin.TestPluginActivity;
import com.test.AdvertiserActionsActivity;
import com.test.AdvertiserTestActivity;
import com.test.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does Unity's and Android's part under Robolectric. It opens the launcher, makes the
 * calls the game's Unity scripts make, launches what they ask Android to start, opens the W3i test
 * screens and prints what reached Unity. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() throws ClassNotFoundException {
		// The binding calls below start activities from UnityPlayer.currentActivity, so an
		// activity must be open first.
		open(TestPluginActivity.class);
		TestPluginActivity.init();
		TestPluginActivity.destroy();

		ChartBoostBinding.initialize();
		// initialize only asks Android to start the binding. Robolectric does not create it, so it
		// is built here before its interstitial calls.
		launchStarted();
		ChartBoostBinding.cacheInterstitial();
		ChartBoostBinding.showInterstitial();

		bindingActivity2.initialize();
		launchStarted();
		// Comes after launchStarted, because purchase needs the binding's onCreate to have set
		// m_activity.
		bindingActivity2.purchase(0);

		open(TestActivity.class);
		open(AdvertiserTestActivity.class);
		open(AdvertiserActionsActivity.class);

		// The UnityPlayer stub logs each message to Unity under this tag.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			System.out.println("UnitySendMessage " + item.msg);
		}
	}

	private static void open(Class<? extends Activity> screen) {
		Robolectric.buildActivity(screen).setup();
		System.out.println("opened " + screen.getName());
	}

	private static void launchStarted() throws ClassNotFoundException {
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Takes the oldest start not yet taken. If nothing was started it is null, and this line
		// throws.
		Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
		System.out.println("launched " + started.getComponent().getClassName());
	}
}
