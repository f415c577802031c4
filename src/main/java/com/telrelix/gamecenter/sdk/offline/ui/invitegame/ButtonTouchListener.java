/*
 * Touch listener for the confirm button: while a finger is down it shows the static pressed image,
 * and once the touch ends, is cancelled or leaves, it rebuilds and restarts the looping two-frame
 * blink at 300 ms per frame.
 */
package com.telrelix.gamecenter.sdk.offline.ui.invitegame;

import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;

final class ButtonTouchListener implements View.OnTouchListener {
	final InviteGameDialog owner;
	
	ButtonTouchListener(InviteGameDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_CANCEL ||
				event.getAction() == MotionEvent.ACTION_OUTSIDE ||
				event.getAction() == MotionEvent.ACTION_UP ||
				event.getAction() == MotionEvent.ACTION_HOVER_EXIT){
			// The new AnimationDrawable is stored back on the dialog so later touches and handler
			// message 2 both work on the current instance.
			owner.buttonAnimation = new AnimationDrawable() ;
			owner.buttonAnimation.addFrame(owner.config.getDrawable("assets/pic/dialog_invite_game_btn.png"), 300) ;
			owner.buttonAnimation.addFrame(owner.config.getDrawable("assets/pic/dialog_invite_game_btn_ck.png"), 300) ;
			owner.buttonAnimation.setOneShot(false) ;
			AnimationDrawable animation = owner.buttonAnimation ;
			owner.confirmButton.setBackgroundDrawable(owner.buttonAnimation) ;
			animation.start();
		}else{
			owner.confirmButton.removeCallbacks(owner.buttonAnimation) ;
			owner.confirmButton.setBackgroundDrawable(owner.config.getDrawable("assets/pic/dialog_invite_game_btn_ck.png")) ;
		}
		// Returning false lets the button handle the event too, so its click listener still fires.
		return false;
	}

}
