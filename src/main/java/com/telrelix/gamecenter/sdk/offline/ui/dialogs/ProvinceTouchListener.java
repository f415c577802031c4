/*
 * Switches the ProvinceDialog confirm button between its normal and pressed images: cancel, up,
 * hover-exit and outside restore the normal image, and every other action shows the pressed one.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.MotionEvent;
import android.view.View;

final class ProvinceTouchListener implements View.OnTouchListener {
    final ProvinceDialog dialog;

    ProvinceTouchListener(ProvinceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if ((event.getAction() == MotionEvent.ACTION_CANCEL) || (event.getAction() == MotionEvent.ACTION_UP)
                || (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) || (event.getAction() == MotionEvent.ACTION_OUTSIDE)) {
            v.setBackgroundDrawable(this.dialog.resources
                    .getDrawable("assets/pic/draw_btn_confirm_cancel.png"));
        } else {
            v.setBackgroundDrawable(this.dialog.resources
                    .getDrawable("assets/pic/draw_btn_confirm_cancel_ck.png"));
        }
        // Returning false lets the button go on to handle the click itself.
        return false;
    }
}
