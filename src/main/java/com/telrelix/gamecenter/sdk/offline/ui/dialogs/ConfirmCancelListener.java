/*
 * Click handler for the ConfirmDialog cancel button: it closes the dialog and does not call
 * onConfirm on the callback.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

final class ConfirmCancelListener implements View.OnClickListener {
	private final ConfirmDialog owner;
	
	ConfirmCancelListener(final ConfirmDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if (this.owner.callback != null) {
			ConfirmCallback callback = this.owner.callback;
		}
		this.owner.dismiss();
	}
}
