/*
 * Worker thread that fetches the inviter's avatar bitmap off the UI thread and hands it to the
 * dialog's handler as message 1, which swaps out the gender placeholder image.
 */
package com.telrelix.gamecenter.sdk.offline.ui.invitegame;

import android.graphics.Bitmap;
import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;

final class AvatarLoader extends Thread {
	final InviteGameDialog owner;
	
	AvatarLoader(InviteGameDialog dialog) {
		super();
		this.owner = dialog;
	}
	public final void run() {
		Bitmap avatar = AccountAPI.getAvatar(owner.context, owner.invite.avatar,owner.invite.sysAvatar) ;
		// A null result sends nothing, so the placeholder picture stays.
		if (avatar != null) {
			Message msg = new Message() ;
			msg.what = 1 ;
			msg.obj = avatar ;
			owner.handler.sendMessage(msg) ;
		}
	}
}
