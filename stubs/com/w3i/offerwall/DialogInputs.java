// Stand-in for the W3i SDK's rate and upgrade dialog inputs.
package com.w3i.offerwall;

import android.graphics.drawable.Drawable;

public class DialogInputs {
	Drawable icon;
	String currencyName;
	int currencyAmount;

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public void setCurrencyAmount(int currencyAmount) {
		this.currencyAmount = currencyAmount;
	}
}
