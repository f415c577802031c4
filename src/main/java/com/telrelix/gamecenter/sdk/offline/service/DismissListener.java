/*
 * Attached by ServiceHandler to each invite dialog it shows, holding the service that owns that
 * handler.
 */
package com.telrelix.gamecenter.sdk.offline.service;

import android.content.DialogInterface;

final class DismissListener implements android.content.DialogInterface.OnDismissListener {
	final SdkNotificationService service;
	
	DismissListener(SdkNotificationService service) {
		this.service=service;
	}

	public final void onDismiss(DialogInterface dialog) { 
	}
}
