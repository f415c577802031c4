/*
 * Decodes a bitmap from a resource found through the class loader, and returns null when opening
 * or decoding throws.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class AssetBitmapLoader {
	public static final Bitmap decodeResource(String name) {
		Bitmap bitmap = null;
		try {
			InputStream is = openResource(name);
			bitmap = BitmapFactory.decodeStream(is);
			if (is != null) {
				is.close();
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		return bitmap;
	}

	/**
	 * Looks the name up on the classpath rather than through the Android asset manager; any
	 * exception is logged and yields null.
	 */
	private static InputStream openResource(String name) {
		InputStream is = null;
		try {
			is = AssetBitmapLoader.class.getClassLoader().getResourceAsStream(
					name);
		} catch (Exception e) {
			Logger.logException(e);
		}
		return is;
	}
}
