package com.telrelix.gamecenter.sdk.offline.ui;

import android.content.DialogInterface;

/**
 * Finishes AlertMsgDialogActivity whenever its InviteGameDialog is dismissed, however that happens.
 */
final class AlertDismissListener implements DialogInterface.OnDismissListener {
   final AlertMsgHandler	handler;

   AlertDismissListener(AlertMsgHandler handler) {
      this.handler = handler;
   }

	@Override
	public final void onDismiss(DialogInterface dialog) {
	   this.handler.activity.finish();
	}
}
