/*
 * Closes the share dialog built in SdkNotificationService by dismissing it when its negative
 * button is clicked.
 */
package com.telrelix.gamecenter.sdk.offline.service;

import android.content.DialogInterface;

final class CloseClickListener implements DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
