/*
 * Reports that a push notification was opened, by calling PushRequest.openPushMessage with its id
 * on a separate thread. It uses the application context, which outlives NotificationActivity; that
 * activity finishes right after starting this thread.
 */
package com.telrelix.gamecenter.sdk.offline.ui;

import android.content.Context;
import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.api2.PushRequest;

final class PushOpenThread extends Thread {
	final NotificationActivity activity;
	private final int notifyId;
	
	PushOpenThread(NotificationActivity activity, int notifyId) {
		this.activity = activity;
		this.notifyId = notifyId;
	}
	
	@Override
	public final void run() {
		Log.d("debug", "start===pushMsgOpen ===" + this.notifyId);
		Context context = activity.getApplicationContext();
		// With no application context the request is skipped, and the end log line is not written.
		if (context != null) {
			PushRequest request = new PushRequest(context);
			request.openPushMessage(this.notifyId);
			Log.d("debug", "end====pushMsgOpen ===" + this.notifyId);
		}
	}
}
