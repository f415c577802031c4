/*
 * Closes the GameAdDialog it was built with on any click of the view it is attached to.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final GameAdDialog dialog;

	DismissClickListener(GameAdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
