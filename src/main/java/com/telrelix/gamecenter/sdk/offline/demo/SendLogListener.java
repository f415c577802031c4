/*
 * On click, calls SingleAPI.sendLog with the fixed argument 1, directly on the click thread.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class SendLogListener implements View.OnClickListener {
	final MainTest activity;

	SendLogListener(MainTest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		SingleAPI.sendLog(1);
	}
}
