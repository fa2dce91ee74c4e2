// Stand-in for the W3i SDK's advertiser callback.
package com.w3i.advertiser;

public interface W3iAdvertiser {
	void onActionComplete(Boolean status);
}
