/*
 * Message handler that drives the ad dialog's stages. Code 1 loads the image on a background
 * thread, 2 closes the dialog, 3 builds the ad view from the loaded bitmap and starts the display
 * countdown, and 4 plays the exit animation. Background threads and timers only send these codes,
 * so the layout is built and animated here on the handler's thread. The codes are shared with
 * AdFetchThread, BitmapLoadThread and AdCountdownTimer and must stay in step with them.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.util.BitmapUtils;
import com.telrelix.gamecenter.sdk.offline.util.ImageLoader;
import com.telrelix.gamecenter.sdk.offline.util.Logger;
import android.view.Gravity;

final class AdDialogHandler extends Handler {
	final AdDialog dialog;

	AdDialogHandler(final AdDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(final Message message) {
		switch (message.what) {
		case 1: {
			// A null adInfo or a failure creating the loader is caught and turned into message 2,
			// which closes the dialog.
			try {
				final ImageLoader imageLoader = new ImageLoader(
						this.dialog.context);
				final String imageUrl = this.dialog.adInfo.imageUrl;
				new BitmapLoadThread(this, imageLoader, imageUrl).start();
			} catch (Exception e) {
				e.printStackTrace();
				final Message message2 = new Message();
				message2.what = 2;
				this.dialog.sendToHandler(message2);
			}
			break;
		}
		case 2: {
			this.dialog.dismissIfShowing();
			break;
		}
		case 3: {
			// Stops on a missing or zero-sized bitmap before any layout is built.
			if (this.dialog.bitmap == null) {
				this.dialog.dismissIfShowing();
				return;
			}
			if (this.dialog.bitmap.getWidth() <= 0
					|| this.dialog.bitmap.getHeight() <= 0) {
				this.dialog.dismiss();
				return;
			}
			this.dialog.noUseLabel = LocalizeUtil.getLocalizedString(
					this.dialog.context, "lab_function_no_use");
			this.dialog.downloadLabel = LocalizeUtil.getLocalizedString(
					this.dialog.context, "lab_is_downlaod_app");
			this.dialog.rootLayout = new LinearLayout(this.dialog.context);
			this.dialog.rootLayout.setGravity(Gravity.CENTER);
			this.dialog.rootLayout.setOrientation(LinearLayout.VERTICAL);
			// -1 is MATCH_PARENT for both sides, so the root fills the dialog and centres its
			// child.
			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					-1, -1);
			this.dialog.rootLayout.setLayoutParams(layoutParams);
			this.dialog.backgroundLayout = new RelativeLayout(
					this.dialog.context);
			this.dialog.cancelImage = new ImageView(this.dialog.context);
			BitmapDrawable bitmapDrawable = null;
			RelativeLayout.LayoutParams layoutParams2 = null;
			RelativeLayout.LayoutParams layoutParams3 = null;
			// Full screen: the image fills the dialog and the cancel image sits at the bottom
			// right. In landscape (width at least height) the bitmap goes through
			// BitmapUtils.rotate270 and slides in with flag 1; otherwise it is used as is with
			// flag 3.
			if (this.dialog.fullScreen) {
				if (this.dialog.metrics.widthPixels >= this.dialog.metrics.heightPixels) {
					bitmapDrawable = new BitmapDrawable(
							BitmapUtils.rotate270(this.dialog.bitmap));
					this.dialog.playAnimation(1);
				} else {
					bitmapDrawable = new BitmapDrawable(this.dialog.bitmap);
					this.dialog.playAnimation(3);
				}
				this.dialog.backgroundLayout
						.setBackgroundDrawable(bitmapDrawable);
				layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				this.dialog.cancelImage.setImageDrawable(this.dialog.loader
						.getDrawable("assets/pic/draw_ad_top.png"));
				layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			} else {
				// Scale the image to a share of the screen width, keeping its aspect ratio
				final int n = (int) (this.dialog.screenWidth * this.dialog.widthRatio);
				// Height follows the aspect ratio: on a 1080-pixel wide screen n is 864, and a
				// 600x300 bitmap gives 864 / 2.0 = 432.
				final int n2 = (int) (n / (1.0f * this.dialog.bitmap.getWidth() / this.dialog.bitmap
						.getHeight()));
				// In landscape the rotated bitmap swaps its sides, so the height uses height/width
				// instead: the same 600x300 bitmap gives 864 / 0.5 = 1728.
				if (this.dialog.metrics.widthPixels >= this.dialog.metrics.heightPixels) {
					bitmapDrawable = new BitmapDrawable(
							BitmapUtils.rotate270(this.dialog.bitmap));
					this.dialog.playAnimation(1);
					layoutParams2 = new RelativeLayout.LayoutParams(n,
							(int) (n / (1.0f * this.dialog.bitmap.getHeight() / this.dialog.bitmap
									.getWidth())));
				} else {
					bitmapDrawable = new BitmapDrawable(this.dialog.bitmap);
					this.dialog.playAnimation(3);
					layoutParams2 = new RelativeLayout.LayoutParams(n, n2);
				}
				this.dialog.backgroundLayout
						.setBackgroundDrawable(bitmapDrawable);
				this.dialog.cancelImage.setImageDrawable(this.dialog.loader
						.getDrawable("assets/pic/draw_btn_cancel_bg.png"));
				// When not full screen, the cancel image sits at the top right of the ad.
				layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
			this.dialog.cancelImage
					.setLayoutParams(layoutParams3);
			this.dialog.backgroundLayout
					.setLayoutParams(layoutParams2);
			this.dialog.backgroundLayout
					.addView(this.dialog.cancelImage);
			this.dialog.rootLayout
					.addView(this.dialog.backgroundLayout);
			// The ad becomes visible only here, when it replaces the dialog's content.
			this.dialog.setContentView(this.dialog.rootLayout);
			Logger.logInfo("initView", "initView");
			Logger.logInfo("initView", "initView");
			// Tapping the ad closes the dialog; tapping the cancel image plays the exit animation.
			this.dialog.backgroundLayout
					.setOnClickListener(new AdClickListener(
							this.dialog));
			this.dialog.cancelImage
					.setOnClickListener(new SkipClickListener(
							this.dialog));
			// showtime counts seconds, so 3 becomes 3000 ms; an absent showtime stays 0, giving a
			// zero-length display before the exit animation.
			if (this.dialog.adInfo != null) {
				this.dialog.showDurationMs = this.dialog.adInfo.showTime * 1000;
			}
			this.dialog.startCountdown(this.dialog.showDurationMs, 2);
			// onShow is called only after the view is in place, once for each message 3.
			if (this.dialog.listener != null)
				this.dialog.listener.onShow();
			break;
		}
		case 4: {
			// The exit matches the entry. Landscape slides out by a screen width (flag 2).
			// Portrait slides out by its own height with a fade to 0 and then dismisses (flag 4).
			if (this.dialog.metrics.widthPixels >= this.dialog.metrics.heightPixels) {
				this.dialog.playAnimation(2);
			} else {
				this.dialog.playAnimation(4);
			}
			break;
		}
		default: {
			break;
		}
		}
	}
}
