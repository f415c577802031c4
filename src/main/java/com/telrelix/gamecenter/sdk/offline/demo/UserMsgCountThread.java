/*
 * Fetches the user message count from SdkAPI.getUserMsgList off the main thread. It posts the
 * count boxed as an Integer in message code 6, which MainHandler casts back and shows as a toast.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;

final class UserMsgCountThread extends Thread {
	final UserMsgCountListener listener;

	UserMsgCountThread(UserMsgCountListener listener) {
		this.listener = listener;
	}

	public final void run() {
		int cnt = SdkAPI.getUserMsgList();
		Message msg = new Message();
		msg.what = 6;
		msg.obj = Integer.valueOf(cnt);
		this.listener.activity.handler.sendMessage(msg);
	}
}
