/*
 * Gives the NicknameDialog next button a pressed look using the dialog's inherited resources:
 * cancel, up, outside and hover-exit restore the normal image, and any other action, such as down
 * or move, shows the pressed one. Returning false lets the click still reach
 * NicknameClickListener.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.MotionEvent;
import android.view.View;

final class NicknameTouchListener implements View.OnTouchListener {
	private final NicknameDialog owner;
	
	NicknameTouchListener(final NicknameDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_CANCEL 
				|| event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE
				|| event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
			v.setBackgroundDrawable(this.owner.resources.getDrawable("assets/pic/draw_btn_confirm_cancel.png"));
		} else {
			v.setBackgroundDrawable(this.owner.resources.getDrawable("assets/pic/draw_btn_confirm_cancel_ck.png"));
		}
		return false;
	}
}
