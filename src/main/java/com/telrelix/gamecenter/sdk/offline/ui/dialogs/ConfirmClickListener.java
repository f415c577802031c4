/*
 * Click handler for the ConfirmDialog confirm button: it runs the callback's onConfirm when a
 * callback is set, and only then dismisses the dialog, so the callback still sees the dialog open.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	private final ConfirmDialog owner;
	
	ConfirmClickListener(final ConfirmDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if (this.owner.callback != null) {
			this.owner.callback.onConfirm();
		}
		this.owner.dismiss();
	}
}
