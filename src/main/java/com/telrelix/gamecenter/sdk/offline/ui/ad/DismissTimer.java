/*
 * One-second timer started by PageDialog's back key. It lets the one-second exit animation run,
 * then dismisses the dialog if it is still showing.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import android.os.CountDownTimer;

final class DismissTimer extends CountDownTimer
{
    final PageDialog dialog;
    
    DismissTimer(final PageDialog dialog) {
        super(1000L, 1000L);
        this.dialog = dialog;
    }
    
    @Override
    public final void onFinish() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
    
    @Override
    public final void onTick(final long n) {
    }
}
