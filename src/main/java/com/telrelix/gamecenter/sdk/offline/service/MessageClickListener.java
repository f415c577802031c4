/*
 * Click handler for the floating message button: it hides the floating view and opens
 * AlertMsgDialogActivity, passing on the jsonData that MessageActivity received.
 */
package com.telrelix.gamecenter.sdk.offline.service;

import android.content.Intent;
import android.view.View;

import com.telrelix.gamecenter.sdk.offline.FloatViewManager;
import com.telrelix.gamecenter.sdk.offline.ui.AlertMsgDialogActivity;

final class MessageClickListener implements View.OnClickListener {
	final MessageActivity activity;
	
	MessageClickListener(MessageActivity activity) {
		this.activity = activity;
	}
	 
	public final void onClick(View view) {
		FloatViewManager.getInstance(activity.getApplication()).hide();
		Intent intent = new Intent(activity.getBaseContext(), AlertMsgDialogActivity.class);
		intent.putExtra("jsonData", activity.jsonData);
		// NEW_TASK starts the dialog activity in a task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
