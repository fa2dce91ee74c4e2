/*
 * Reports the outcome of Martaz loading to the Unity object MartazUnityManager through
 * init_success, sending "1" on success and "0" on failure, each after a toast.
 */
package com.draroren.abyescape;

import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import martaz.ad.AdReward;
import martaz.env.OnMartazLoaded;

class OnMyLoaded implements OnMartazLoaded {

	@Override
	public void onMartazSuccess() {
		Toast.makeText(GlobalMartazUnity.m_activity, "Martaz load success", Toast.LENGTH_LONG).show();
		// The shared AdReward is created here and asked for rewards at once, so OnMyReward can
		// only run after a successful load.
		GlobalMartazUnity.m_adReward = new AdReward(new OnMyReward());
		GlobalMartazUnity.m_adReward.requestReward();
		UnityPlayer.UnitySendMessage("MartazUnityManager", "init_success", "1");

	}

	@Override
	public void onMartazFail(String failMessage) {
		Toast.makeText(GlobalMartazUnity.m_activity, "Martaz load fail", Toast.LENGTH_LONG).show();
		Log.d("UnityMartaz", failMessage);
		UnityPlayer.UnitySendMessage("MartazUnityManager", "init_success", "0");

	}

}
