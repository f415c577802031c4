/*
 * Swaps the cancel button between its pressed and normal images as touches start and end.
 */
package com.telrelix.gamecenter.sdk.offline.ui.invitegame;

import android.view.MotionEvent;
import android.view.View;

final class CancelTouchListener implements View.OnTouchListener {
	final InviteGameDialog owner;
	
	CancelTouchListener(InviteGameDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_CANCEL ||
				event.getAction() == MotionEvent.ACTION_OUTSIDE ||
				event.getAction() == MotionEvent.ACTION_UP ||
				event.getAction() == MotionEvent.ACTION_HOVER_EXIT){
			owner.cancelButton.setImageDrawable(owner.config.getDrawable("assets/pic/dialog_invite_game_cancel.png")) ;
		}else{
			owner.cancelButton.setImageDrawable(owner.config.getDrawable("assets/pic/dialog_invite_game_cancel_ck.png")) ;
		}
		// Not consuming the event lets the button's own click handling run, so CloseClickListener
		// still receives the click.
		return false;
	}

}
