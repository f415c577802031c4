/*
 * Handles the cancel button of the update dialog built in ServiceHandler by cancelling the dialog,
 * which also triggers any cancel listener registered on it.
 */
package com.telrelix.gamecenter.sdk.offline.service;

import android.content.DialogInterface;

final class CancelClickListener implements
		android.content.DialogInterface.OnClickListener {
	final SdkNotificationService service;

	CancelClickListener(SdkNotificationService service) {
		this.service = service;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
