/*
 * Applies banner state changes on the handler's thread, keyed by message code. The codes are: 16
 * after the list loads, 19 when an image is ready, 20 when it failed, 17 to show and 18 to hide.
 * Worker threads only set fields and send codes, so view changes are made here rather than on
 * those threads.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.telrelix.gamecenter.sdk.offline.models.AdInfo;

final class BannerHandler extends Handler
{
	final AdBanner	banner;

	BannerHandler(AdBanner banner)
	{
		this.banner = banner;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 16:
		{
			// Skips the first ad while stopped; start2 will load it later.
			if (!this.banner.paused)
			{
				if ((this.banner.adList != null)
						&& (this.banner.adList.size() != 0))
				{
					this.banner.loadAd(this.banner.getNextAd());
					this.banner.handler.sendEmptyMessage(17);
				}
			}
			break;
		}
		case 19:
		{
			// currentIndex was advanced by getNextAd before the image thread ran, so this is the
			// ad whose image just loaded.
			AdInfo adInfo = (AdInfo) this.banner.adList
					.get(this.banner.currentIndex);
			if (adInfo != null)
			{
				if (this.banner.currentBitmap != null)
				{
					// For a 640x100 bitmap the rate is 6.4. On a 1080-pixel-wide screen the view
					// becomes 1080 by 168 (1080 / 6.4 = 168.75, truncated). No resize happens when
					// the rate is within 0.2 of the last one.
					float rate = 1.0F * this.banner.currentBitmap.getWidth()
							/ this.banner.currentBitmap.getHeight();
					if (Math.abs(rate - this.banner.aspectRatio) > 0.2D)
					{
						if (this.banner.displayMetrics == null)
						{
							this.banner.displayMetrics = this.banner
									.getResources().getDisplayMetrics();
						}
						int screenWidth = this.banner.displayMetrics.widthPixels;
						RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((AdBanner) this.banner).imageView
								.getLayoutParams();
						lp.width = screenWidth;
						lp.height = ((int) (screenWidth / rate));
						((AdBanner) this.banner).aspectRatio = rate;
						((AdBanner) this.banner).imageView.invalidate();
					}
					((AdBanner) this.banner).imageView
							.setImageBitmap(this.banner.currentBitmap);
				}
				// The previous bitmap is recycled only after the ImageView has switched to the new
				// one. The current bitmap then becomes the next one to recycle.
				if (this.banner.previousBitmap != null)
				{
					this.banner.previousBitmap.recycle();
					this.banner.previousBitmap = null;
				}
				this.banner.previousBitmap = this.banner.currentBitmap;
				this.banner.setOnClickListener(new BannerClickListener(
						this.banner));
				if (this.banner.listener != null)
				{
				}
				// Schedules the next rotation after showTime seconds; 5 gives 5000 ms.
				this.banner.handler.postDelayed(new RotateTask(this.banner),
						adInfo.showTime * 1000);
			}
			break;
		}
		case 20:
		{
			// A failed image is skipped at once in favour of the next ad.
			this.banner.showNextAd();
			break;
		}
		case 17:
		{
			this.banner.setVisibility(View.VISIBLE);
			break;
		}
		case 18:
		{
			this.banner.setVisibility(View.GONE);
			break;
		}
		}
		super.handleMessage(msg);
	}
}
