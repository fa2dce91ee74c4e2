// Stand-in for the W3i SDK's MAAP banner listener.
package com.w3i.offerwall.maap;

import android.view.View;

public interface MAAPBannerCreated {
	void bannerCreated(View banner);
}
