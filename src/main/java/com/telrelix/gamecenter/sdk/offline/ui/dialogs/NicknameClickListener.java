/*
 * Confirm-button handler for NicknameDialog; each click starts a new NicknameUpdateThread, which
 * reaches the dialog through owner.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

final class NicknameClickListener implements View.OnClickListener {
	final NicknameDialog owner;
	
	NicknameClickListener(final NicknameDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		new NicknameUpdateThread(this).start();
		
	}
}
