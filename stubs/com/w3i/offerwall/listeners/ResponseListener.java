// Stand-in for the W3i SDK's response listener.
package com.w3i.offerwall.listeners;

public interface ResponseListener {
	void onComplete(boolean isSuccessful);
}
