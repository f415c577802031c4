/*
 * Fetches the ad items off the UI thread, replaces the banner's adList and sends code 16.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

final class AdListLoaderThread extends Thread
{
	final AdBanner	banner;

	AdListLoaderThread(AdBanner banner)
	{
		this.banner = banner;
	}

	public final void run()
	{
		this.banner.adList = this.banner.adRepository.getItems();
		this.banner.handler.sendEmptyMessage(16);
	}
}
