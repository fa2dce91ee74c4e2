// Stand-in for the W3i SDK's logger: it writes to android.util.Log under "W3i" once enabled.
package com.w3i.common;

public class Log {
	private static boolean enabled = false;

	public static void enableLogging(boolean enable) {
		enabled = enable;
	}

	public static void d(String message) {
		if (enabled) android.util.Log.d("W3i", message);
	}

	public static void i(String message) {
		if (enabled) android.util.Log.i("W3i", message);
	}

	public static void e(String message, Throwable throwable) {
		if (enabled) android.util.Log.e("W3i", message, throwable);
	}
}
