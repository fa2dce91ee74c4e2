// Stand-in for the W3i SDK's image service: it loads an image from the app's assets.
package com.w3i.offerwall.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.w3i.common.Log;

import java.io.IOException;
import java.io.InputStream;

public class ImageService {
	public Drawable getDrawableImage(Context context, String name) {
		try (InputStream in = context.getAssets().open(name)) {
			return Drawable.createFromStream(in, name);
		} catch (IOException e) {
			Log.e("ImageService: cannot open " + name, e);
			return null;
		}
	}
}
