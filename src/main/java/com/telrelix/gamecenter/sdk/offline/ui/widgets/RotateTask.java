/*
 * Scheduled by BannerHandler after an ad's showTime; it advances to the next ad unless the banner
 * is paused.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

final class RotateTask implements Runnable
{
	final AdBanner	banner;

	RotateTask(AdBanner adBanner)
	{
		this.banner = adBanner;
	}

	@Override
	public final void run()
	{
		if (!this.banner.paused)
		{
			this.banner.loadAd(this.banner.getNextAd());
		}
	}

}
