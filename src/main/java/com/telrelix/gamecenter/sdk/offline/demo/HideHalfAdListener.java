/*
 * On click, calls SingleAPI.hideHalfDialog, the counterpart of the showHalfAdDialog call made by
 * HalfAdListener.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class HideHalfAdListener implements View.OnClickListener {
	final MainTest activity;

	HideHalfAdListener(MainTest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		SingleAPI.hideHalfDialog();
	}
}
