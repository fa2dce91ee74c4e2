// Stand-in for the AdWhirl SDK's banner layout: no ad network is here, so it shows no ad and
// only holds its size to the max width and height.
package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout {
	private int maxWidth;
	private int maxHeight;

	public AdWhirlLayout(Activity activity, String key) {
		super(activity);
	}

	public void setMaxWidth(int width) {
		maxWidth = width;
	}

	public void setMaxHeight(int height) {
		maxHeight = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
	}

	private static int limit(int measureSpec, int max) {
		if (max <= 0 || MeasureSpec.getSize(measureSpec) <= max) return measureSpec;
		return MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(measureSpec));
	}
}
