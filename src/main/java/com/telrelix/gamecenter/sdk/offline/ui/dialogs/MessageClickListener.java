/*
 * Closes its MessageDialog when the confirm button is clicked; MessageDialog.show wires the button
 * to it.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.View;

final class MessageClickListener implements View.OnClickListener {
	final MessageDialog dialog;

	MessageClickListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
