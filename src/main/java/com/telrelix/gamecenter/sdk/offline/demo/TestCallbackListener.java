/*
 * On click, gets a debug info string from ScoreApi for the activity and writes it to the log under
 * the debug tag, showing nothing on screen.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.util.Log;
import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api2.ScoreApi;

final class TestCallbackListener implements View.OnClickListener {
	final MainTest activity;

	TestCallbackListener(MainTest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		String info = ScoreApi.getDebugInfo(this.activity);
		Log.d("debug", info);
	}
}
