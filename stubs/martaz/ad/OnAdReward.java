// Stand-in for the martaz SDK's reward listener.
package martaz.ad;

public interface OnAdReward {
	void onRewardRequest(boolean isRequested, int nCount, String[] itemArray, int[] valueArray);
	void onRewardComplete(boolean isComplete);
}
