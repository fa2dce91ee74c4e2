// Stand-in for the Unity engine's UnityPlayer: no engine runs here, so each message sent to a
// Unity object is logged under the tag "Unity" for runs and tests to read.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
