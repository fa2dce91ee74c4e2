// Stand-in for the W3i SDK's currency balance.
package com.w3i.offerwall.business;

public class Balance {
	private final String displayName;
	private final int amount;

	public Balance(String displayName, int amount) {
		this.displayName = displayName;
		this.amount = amount;
	}

	public String getDisplayName() {
		return displayName;
	}

	public int getAmount() {
		return amount;
	}
}
