/*
 * On click, shows the SDK half-screen ad dialog on the activity's context with a null second
 * argument; HideHalfAdListener calls the matching hide method.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class HalfAdListener implements View.OnClickListener {
	final MainTest activity;

	HalfAdListener(MainTest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		SingleAPI.showHalfAdDialog(this.activity.context, null);
	}
}
