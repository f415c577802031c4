/*
 * On click, opens the SDK plane activity detail page, always passing 1 as its argument.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class PlaneDetailListener implements View.OnClickListener {
	final MainTest activity;

	PlaneDetailListener(MainTest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		SingleAPI.showPlaneActivityDetailPage(1);
	}
}
