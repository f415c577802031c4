/*
 * Handler on the dialog's thread: message 1 puts the downloaded avatar bitmap in place, message 2
 * builds and starts the looping two-frame confirm-button blink at 300 ms per frame, and other
 * codes are ignored.
 */
package com.telrelix.gamecenter.sdk.offline.ui.invitegame;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;

final class InviteGameHandler extends Handler {
	final InviteGameDialog owner;
	
	InviteGameHandler(InviteGameDialog dialog) {
		super();
		this.owner = dialog;
	}

	public final void handleMessage(final Message msg) {
		switch(msg.what){
		case 1 :
			final Bitmap bitmap = (Bitmap) msg.obj ;
			owner.avatarView.setImageBitmap(bitmap) ;
			break ;
		case 2 :
			// The new animation replaces the stored one, so ButtonTouchListener acts on the
			// current instance.
			owner.buttonAnimation = new AnimationDrawable() ;
			owner.buttonAnimation.addFrame(owner.config.getDrawable("assets/pic/dialog_invite_game_btn.png"), 300) ;
			owner.buttonAnimation.addFrame(owner.config.getDrawable("assets/pic/dialog_invite_game_btn_ck.png"), 300) ;
			owner.buttonAnimation.setOneShot(false) ;
			AnimationDrawable animation = owner.buttonAnimation ;
			owner.confirmButton.setBackgroundDrawable(owner.buttonAnimation) ;
			animation.start() ;
			break ;
		default:
			break;
		}
	}
}
