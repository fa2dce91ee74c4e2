// Stand-in for the martaz SDK's load listener.
package martaz.env;

public interface OnMartazLoaded {
	void onMartazSuccess();
	void onMartazFail(String failMessage);
}
