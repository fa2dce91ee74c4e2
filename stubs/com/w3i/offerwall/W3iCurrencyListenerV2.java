// Stand-in for the W3i SDK's currency redemption listener.
package com.w3i.offerwall;

import com.w3i.offerwall.business.Balance;

import java.util.List;

public interface W3iCurrencyListenerV2 {
	void onRedeem(String receiptId, List<Balance> balances);
}
