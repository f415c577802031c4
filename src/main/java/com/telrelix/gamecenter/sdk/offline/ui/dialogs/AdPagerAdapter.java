/*
 * Feeds the GameAdDialog's prebuilt imageViews list to a ViewPager. Each page is the list element
 * itself, added on instantiate and removed on destroy, and the page count follows the list size.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.support.v4.view.ViewPager;
import android.view.View;

final class AdPagerAdapter extends android.support.v4.view.PagerAdapter {
	final GameAdDialog dialog;

	private AdPagerAdapter(GameAdDialog dialog) {
		this.dialog = dialog;
	}

	AdPagerAdapter(GameAdDialog dialog, byte unused) {
		this(dialog);
	}

	@Override
	public final int getCount() {
		return this.dialog.imageViews.size();
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.dialog.imageViews.get(position), 0);
		return this.dialog.imageViews.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView((View) this.dialog.imageViews.get(position));
	}
}
