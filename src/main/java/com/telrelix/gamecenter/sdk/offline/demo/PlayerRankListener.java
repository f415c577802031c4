/*
 * On click, calls SingleAPI.showWarRankPage with 2 and a null second argument; WarRankListener
 * passes 1 instead.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class PlayerRankListener implements View.OnClickListener {
	final MainTest activity;

	PlayerRankListener(MainTest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		SingleAPI.showWarRankPage(2, null);
	}
}
