/*
 * Loads bitmaps by name through AssetBitmapLoader and wraps them as density-adjusted drawables,
 * keeping weak references so a decoded image is reused until the garbage collector clears it.
 * Plain and scaled drawables share one bitmap map, while nine-patch drawables are cached whole in
 * a separate map. One shared instance keeps the context passed when it was first created and uses
 * it to read the screen density.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class DrawableCache {

	private static DrawableCache instance = null;
	private Context context = null;
	private final HashMap bitmapRefs = new HashMap();
	private final HashMap ninePatchRefs = new HashMap();

	private DrawableCache(Context context) {
		this.context = context;
	}

	/**
	 * Later calls ignore their context argument and return the first instance.
	 */
	public static DrawableCache getInstance(Context context) {
		if (instance == null) {
			instance = new DrawableCache(context);
		}
		return instance;
	}

	/**
	 * Returns the screen density in dpi, except that 160 is reported as 120, so drawables on a 160
	 * dpi screen are scaled as if for 120 dpi.
	 */
	private static int getTargetDensity(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getApplicationContext().getResources().getDisplayMetrics();
		int density = dm.densityDpi;
		// medium density screens are drawn at low density
		switch (density) {
		case 160:
			density = 120;
			break;
		default:
			break;
		}
		return density;
	}

	/**
	 * A new BitmapDrawable is made on each call while the decoded bitmap is shared; a missing or
	 * cleared entry causes a fresh decode that replaces the map entry.
	 */
	public final Drawable getDrawable(String name) {
		WeakReference bitmapRef;
		if (this.bitmapRefs.get(name) != null
				&& ((WeakReference) this.bitmapRefs.get(name)).get() != null) {
			bitmapRef = (WeakReference) this.bitmapRefs.get(name);
		} else {
			Bitmap bitmap = AssetBitmapLoader.decodeResource(name);
			bitmapRef = new WeakReference(bitmap);
			this.bitmapRefs.put(name, bitmapRef);
		}
		Drawable drawable = new BitmapDrawable((Bitmap) bitmapRef.get());
		((BitmapDrawable) drawable).setTargetDensity(getTargetDensity(context));
		return drawable;
	}

	/**
	 * Scales the shared bitmap by the same factor on both axes into a new filtered bitmap, so
	 * scale 0.5 on a 100 by 80 bitmap gives 50 by 40; the scaled bitmap itself is not cached.
	 */
	public final Drawable getScaledDrawable(String name, float scale) {
		WeakReference bitmapRef;
		if (this.bitmapRefs.get(name) != null
				&& ((WeakReference) this.bitmapRefs.get(name)).get() != null) {
			bitmapRef = (WeakReference) this.bitmapRefs.get(name);
		} else {
			Bitmap bitmap = AssetBitmapLoader.decodeResource(name);
			bitmapRef = new WeakReference(bitmap);
			this.bitmapRefs.put(name, bitmapRef);
		}

		Bitmap originBitmap = (Bitmap) bitmapRef.get();
		// 缩放后的比例
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		// 得到新的图片，注意宽度和高度
		Bitmap mBitmap = Bitmap.createBitmap(originBitmap, 0, 0,
				originBitmap.getWidth(), originBitmap.getHeight(), matrix, true);

		Drawable drawable = new BitmapDrawable(mBitmap);
		((BitmapDrawable) drawable).setTargetDensity(getTargetDensity(context));
		return drawable;
	}

	public final void applyDensity(BitmapDrawable drawable) {
		drawable.setTargetDensity(getTargetDensity(context));
	}

	/**
	 * Caches the drawable rather than the bitmap, so callers get the same instance while it stays
	 * reachable; the chunk comes from the decoded bitmap and padding starts as an empty Rect.
	 */
	public final Drawable getNinePatchDrawable(String name) {
		WeakReference drawableRef;
		if (this.ninePatchRefs.get(name) != null
				&& ((WeakReference) this.ninePatchRefs.get(name)).get() != null) {
			drawableRef = (WeakReference) this.ninePatchRefs.get(name);
		} else {
			Bitmap bitmap = AssetBitmapLoader.decodeResource(name);
			byte[] chunk = bitmap.getNinePatchChunk();
			NinePatchDrawable drawable = new NinePatchDrawable(bitmap, chunk,
					new Rect(), null);
			drawableRef = new WeakReference(drawable);
			this.ninePatchRefs.put(name, drawableRef);
		}
		return (Drawable) drawableRef.get();
	}

}
