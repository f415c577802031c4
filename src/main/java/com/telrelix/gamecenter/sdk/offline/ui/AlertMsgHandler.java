/*
 * Runs on the activity's looper and shows the invite dialog when InviteImageChecker reports that
 * the invite image loaded. The dialog gets the activity's msg and needCloseGame, and an
 * AlertDismissListener ties its dismissal to finishing the activity.
 */
package com.telrelix.gamecenter.sdk.offline.ui;

import android.os.Handler;
import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.models.ChatMessage;
import com.telrelix.gamecenter.sdk.offline.ui.invitegame.InviteGameDialog;

final class AlertMsgHandler extends Handler {
	final AlertMsgDialogActivity activity;

	AlertMsgHandler(AlertMsgDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// msg is read when the message is handled, not when it was posted, so it reflects whatever
		// onCreate parsed.
		final ChatMessage message = this.activity.msg;
		switch (msg.what) {
		// Only what 1 is handled: it shows the InviteGameDialog, and dismissing it finishes the
		// activity.
		case 1:
			InviteGameDialog dialog = new InviteGameDialog(this.activity.context, message, this.activity.needCloseGame);
			dialog.setOnDismissListener(new AlertDismissListener(this));
			dialog.show();
		}
	}
}
