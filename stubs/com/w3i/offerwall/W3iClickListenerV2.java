// Stand-in for the W3i SDK's rate and upgrade dialog listener.
package com.w3i.offerwall;

public interface W3iClickListenerV2 {
	void onClick(int dialogType, boolean userPerformedAction);
}
