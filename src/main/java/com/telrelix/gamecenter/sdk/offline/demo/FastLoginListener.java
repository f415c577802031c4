/*
 * Starts a new FastLoginThread on each click, so the login call runs off the UI thread.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

final class FastLoginListener implements View.OnClickListener {
	final MainTest activity;

	FastLoginListener(MainTest activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		new FastLoginThread(this).start();
	}
}
