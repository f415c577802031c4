/*
 * Listener attached to the ad dialog's flag-4 exit slide. When that slide ends it dismisses the
 * dialog; the repeat and start callbacks do nothing.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import android.view.animation.Animation;

final class DismissAnimationListener implements Animation.AnimationListener
{
    final AdDialog dialog;
    
    DismissAnimationListener(final AdDialog dialog) {
        super();
        this.dialog = dialog;
    }
    
    @Override
	public final void onAnimationEnd(final Animation animation) {
        this.dialog.dismiss();
    }
    
    @Override
	public final void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
	public final void onAnimationStart(final Animation animation) {
    }
}
