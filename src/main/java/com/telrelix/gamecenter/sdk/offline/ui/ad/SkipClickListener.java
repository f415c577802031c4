/*
 * Click handler for the ad's cancel image. The first tap marks the ad skipped, and every tap
 * starts a zero-length type-2 timer so the handler plays the exit animation.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import android.view.View;

final class SkipClickListener implements View.OnClickListener
{
    final AdDialog dialog;
    
    SkipClickListener(final AdDialog dialog) {
        super();
        this.dialog = dialog;
    }
    
    @Override
	public final void onClick(final View v) {
		if (!this.dialog.skipped) {
			if (this.dialog.adInfo != null
					&& this.dialog.adInfo.packageName != null) {
				final String packageName = this.dialog.adInfo.packageName;
			}
			this.dialog.skipped = true;
		}
		this.dialog.startCountdown(0L, 2);
    }
}
