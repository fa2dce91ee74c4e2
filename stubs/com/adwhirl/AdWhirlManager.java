// Stand-in for the AdWhirl SDK's manager: it keeps how long a fetched configuration stays valid.
package com.adwhirl;

public class AdWhirlManager {
	private static long configExpireTimeout = 1800;

	public static void setConfigExpireTimeout(long timeout) {
		configExpireTimeout = timeout;
	}
}
