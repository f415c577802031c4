/*
 * Bitmap helpers that shrink an image toward a 96-pixel side or rotate it a quarter turn; both
 * recycle the source when a new bitmap is produced, so callers must keep only the returned one.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

public final class BitmapUtils {
	
	public static Bitmap scaleDown(Bitmap bitmap) {
		try {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			Matrix matrix = new Matrix();
			float scaleWidth = 96.0f / width;
			float scaleHeight = 96.0f / height;
			// The larger ratio puts the shorter side at 96: a 400x200 bitmap gives 0.24 and 0.48,
			// so it becomes 192x96; if either side is already 96 or less, the input is returned
			// untouched.
			float scale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
			if (scale >= 1.0f) {
				return bitmap;
			}
			matrix.postScale(scale, scale);
			Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
					matrix, true);
			if (bitmap != newBitmap) {
				bitmap.recycle();
			}
			return newBitmap;
		} catch (Error err) {
			Log.d("debug", err.toString());
		} catch (Exception ex) {
			Log.d("debug", ex.toString());
		}
		return null;
	}

	public static Bitmap rotate270(Bitmap bitmap) {
		if (bitmap != null) {
			Log.i("debug", bitmap.getWidth() + "--" + bitmap.getHeight());
			Matrix matrix = new Matrix();
			float degrees = 270.0f;
			float pivotX = bitmap.getWidth() / 2.0f;
			float pivotY = bitmap.getHeight() / 2.0f;
			// createBitmap fits the rotated result, so a 400x200 bitmap comes back 200x400.
			matrix.setRotate(degrees, pivotX, pivotY);
			Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			if (newBitmap != bitmap) {
				bitmap.recycle();
				bitmap = newBitmap;
			}
		}
		return bitmap;
	}
	
}
