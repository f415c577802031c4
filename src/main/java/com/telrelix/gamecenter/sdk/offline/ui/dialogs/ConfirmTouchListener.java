/*
 * Touch handler that gives the confirm button a pressed look: cancel, up, outside and hover-exit
 * restore the normal image, and any other action, such as down or move, shows the pressed one. It
 * returns false, leaving the event unconsumed so the button's click listener still fires.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.MotionEvent;
import android.view.View;

final class ConfirmTouchListener implements View.OnTouchListener {
	private final ConfirmDialog owner;
	
	ConfirmTouchListener(final ConfirmDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_CANCEL 
				|| event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE
				|| event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
			v.setBackgroundDrawable(this.owner.loader.getDrawable("assets/pic/draw_confirm_info_confirm_btn.png"));
		} else {
			v.setBackgroundDrawable(this.owner.loader.getDrawable("assets/pic/draw_confirm_info_confirm_btn_ck.png"));
		}
		return false;
	}
}
