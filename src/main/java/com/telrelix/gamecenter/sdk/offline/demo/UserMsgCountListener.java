/*
 * Starts a new UserMsgCountThread on every click, so repeated clicks run fetches side by side.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

final class UserMsgCountListener implements View.OnClickListener {
	final MainTest activity;

	UserMsgCountListener(MainTest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		new UserMsgCountThread(this).start();
	}
}
