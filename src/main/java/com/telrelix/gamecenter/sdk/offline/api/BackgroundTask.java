/*
 * Runs AccountBiz.hasValidToken on its own thread, using the context and payload given at
 * construction, and discards that call's result.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.account.AccountBiz;

final class BackgroundTask extends Thread {

	private final Context context;

	private final String payload;

	BackgroundTask(Context context, String payload) {
		super();
		this.context = context;
		this.payload = payload;
	}

	@Override
	public final void run() {
		AccountBiz biz = new AccountBiz(context);
		biz.hasValidToken(payload);
	}
}
