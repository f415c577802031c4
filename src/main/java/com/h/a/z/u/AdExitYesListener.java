package com.h.a.z.u;

import android.content.DialogInterface;

/**
 * Handles the YES button of the exit dialog: it dismisses the dialog and finishes the game's activity.
 */
final class AdExitYesListener implements DialogInterface.OnClickListener {
	final AdExitDialog parent;

	AdExitYesListener(AdExitDialog parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Dismissed before finishing, so the dialog does not outlive the activity window.
		dialog.dismiss();
		this.parent.manager.activity.finish();
	}
}
