/*
 * Downloads one ad's image off the UI thread. It hands the bitmap to the banner through
 * currentBitmap and reports success with code 19 or failure with code 20.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.graphics.Bitmap;

import com.telrelix.gamecenter.sdk.offline.models.AdInfo;

final class AdImageLoaderThread extends Thread
{
	private final AdInfo	ad;
	final AdBanner			banner;

	AdImageLoaderThread(AdBanner banner, AdInfo ad)
	{
		this.banner = banner;
		this.ad = ad;
	}

	public final void run()
	{
		Bitmap bitmap = this.banner.adLoader.loadIcon(this.ad.imageUrl);
		if (bitmap != null)
		{
			// The bitmap is set before code 19 is sent, so the handler reads the new image.
			this.banner.currentBitmap = bitmap;
			this.banner.handler.sendEmptyMessage(19);
			return;
		}
		this.banner.handler.sendEmptyMessage(20);
	}
}
