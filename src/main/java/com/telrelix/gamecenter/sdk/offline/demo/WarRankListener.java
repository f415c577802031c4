/*
 * On click, calls SingleAPI.showWarRankPage with 1 and a null second argument; PlayerRankListener
 * passes 2 instead.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class WarRankListener implements View.OnClickListener {
	final MainTest activity;

	WarRankListener(MainTest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		SingleAPI.showWarRankPage(1, null);
	}
}
