/*
 * Click listener that keeps a reference to its banner and takes no action on a click.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.view.View;

final class BannerClickListener implements View.OnClickListener
{
	final AdBanner	banner;

	BannerClickListener(AdBanner adBanner)
	{
		this.banner = adBanner;
	}

	public final void onClick(View paramView)
	{
	}
}
