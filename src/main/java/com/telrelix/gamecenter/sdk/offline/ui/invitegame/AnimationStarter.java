/*
 * Delayed runnable that sends empty message 2 so the dialog's handler starts the confirm-button
 * blink.
 */
package com.telrelix.gamecenter.sdk.offline.ui.invitegame;

final class AnimationStarter implements Runnable {
	final InviteGameDialog owner;
	
	AnimationStarter(InviteGameDialog dialog) {
		this.owner = dialog;
	}

	public final void run() {
		owner.handler.sendEmptyMessage(2) ;
	}

}
