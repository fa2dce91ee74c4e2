/*
 * Adds ad reward items into coin and cash totals, confirms the reward, and sends both totals to
 * Unity once completion succeeds.
 */
package com.draroren.abyescape;

import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import martaz.ad.OnAdReward;

class OnMyReward implements OnAdReward {
	/**
	 * The totals are never reset, so each completion sends the running sums.
	 */
	int	m_nCoin;
	int m_nCash;
	@Override
	public void onRewardRequest(boolean isRequested, int nCount, String[] itemArray, int[] valueArray) {
		
		if(isRequested) {
			for(int i=0; i<nCount; i++) {
				// Items other than COIN or CASH are skipped; nCount must not exceed either array's
				// length.
				if("COIN".equals(itemArray[i]))
					m_nCoin += valueArray[i];
				
				else if("CASH".equals(itemArray[i]))
					m_nCash += valueArray[i];

			}
			GlobalMartazUnity.m_adReward.completeReward();
		}
		
	}
	
	@Override
	public void onRewardComplete(boolean isComplete) {
		Toast.makeText(GlobalMartazUnity.m_activity, "onRewardComplete " + isComplete , Toast.LENGTH_LONG).show();
		if(!isComplete) {
			Log.e("REWARD", "" + isComplete);
		} else  {
			UnityPlayer.UnitySendMessage("MartazUnityManager", "rewardCoins", String.valueOf(m_nCoin));
			UnityPlayer.UnitySendMessage("MartazUnityManager", "rewardCash", String.valueOf(m_nCash));
		}
		
	}

}
