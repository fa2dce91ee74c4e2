// Stand-in for the W3i SDK's call-to-action dialog: a plain Dialog.
package com.w3i.offerwall.dialogs.custom;

import android.app.Dialog;
import android.content.Context;

public class CTADialog extends Dialog {
	public CTADialog(Context context) {
		super(context);
	}

	/** A plain dialog lays itself out again on its own, so nothing more is done here. */
	public void onOrientationChange() {
	}
}
