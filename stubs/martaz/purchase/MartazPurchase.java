// Stand-in for the martaz SDK's billing: no store is here, so every purchase answers unpaid
// unless a test's own call sets it paid.
package martaz.purchase;

import android.app.Activity;
import android.util.Log;

public class MartazPurchase {
	private static boolean paid = false;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void purchase(Activity activity, long productIdx, OnPurchase listener) {
		Log.d("Martaz", "purchase " + productIdx);
		listener.onPurchase(paid, productIdx);
	}
}
