// Stand-in for the martaz SDK's purchase listener.
package martaz.purchase;

public interface OnPurchase {
	void onPurchase(boolean purchased, long product_idx);
}
