/*
 * Keeps the GameAdDialog in step with the page shown. On each selection it restarts the
 * five-second auto-scroll schedule, sets the title and action-button image from the selected
 * item's type, highlights the matching indicator dot and records the page in currentPage. Scroll
 * callbacks are ignored.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.telrelix.gamecenter.sdk.offline.models.ActionItem;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final GameAdDialog dialog;

	PageChangeListener(GameAdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		try {
			ActionItem item = (ActionItem) this.dialog.adList.get(position);
			try {
				// restart the auto-scroll timer after a page change
				if (this.dialog.scheduler != null) {
					this.dialog.scheduler.shutdown();
					this.dialog.scheduler = Executors.newSingleThreadScheduledExecutor();
					this.dialog.scheduler.scheduleWithFixedDelay(new AutoScrollTask(this.dialog, (byte) 0), 5L, 5L,
							TimeUnit.SECONDS);
				}
			} catch (Exception scheduleException) {
				scheduleException.printStackTrace();
			}
			if (item.getType() == 1) {
				this.dialog.titleView.setText("公告");
				this.dialog.actionButton
						.setImageDrawable(this.dialog.sdkHelper.getScaledDrawable("assets/adImg/ad_queding.png", this.dialog.scale));
			} else {
				this.dialog.titleView.setText("活动");
				this.dialog.actionButton
						.setImageDrawable(this.dialog.sdkHelper.getScaledDrawable("assets/adImg/ad_xiangqing.png",this.dialog.scale));
			}
			// With four dots and position 1, dot 1 gets the selected image and dots 0, 2 and 3 get
			// the other.
			for (int i = 0; i < this.dialog.indicatorViews.size(); i++) {
				ImageView indicator = (ImageView) this.dialog.indicatorViews
						.get(i);
				if (i == position)
					indicator.setImageDrawable(this.dialog.sdkHelper
							.getDrawable("assets/adImg/ad_baidian.png"));
				else
					indicator.setImageDrawable(this.dialog.sdkHelper
							.getDrawable("assets/adImg/ad_heidian.png"));
			}
			this.dialog.currentPage = position;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
