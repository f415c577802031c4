/*
 * Cancel-button click handler that closes the dialog through its dismiss override, which also
 * drops queued handler work.
 */
package com.telrelix.gamecenter.sdk.offline.ui.invitegame;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final InviteGameDialog owner;
	
	CloseClickListener(InviteGameDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void onClick(View v) {
		owner.dismiss() ;
	}
}
