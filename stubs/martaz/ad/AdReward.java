// Stand-in for the martaz SDK's ad rewards: no ad is watched here, so no reward waits unless a
// test's own call adds one with addWaiting.
package martaz.ad;

import java.util.ArrayList;
import java.util.List;

public class AdReward {
	private static final List<String> items = new ArrayList<String>();
	private static final List<Integer> values = new ArrayList<Integer>();
	private final OnAdReward listener;

	public AdReward(OnAdReward listener) {
		this.listener = listener;
	}

	public static void addWaiting(String item, int value) {
		items.add(item);
		values.add(value);
	}

	public void requestReward() {
		int[] valueArray = new int[values.size()];
		for (int i = 0; i < valueArray.length; i++) valueArray[i] = values.get(i);
		listener.onRewardRequest(!items.isEmpty(), items.size(), items.toArray(new String[0]), valueArray);
	}

	public void completeReward() {
		items.clear();
		values.clear();
		listener.onRewardComplete(true);
	}
}
