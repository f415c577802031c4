/*
 * Wraps a broadcast receiver for Intent.ACTION_CLOSE_SYSTEM_DIALOGS around a WatcherCallback. The
 * receiver exists only after setCallback, so until then register and unregister do nothing.
 */
package com.telrelix.gamecenter.sdk.offline.listener;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class SystemDialogWatcher {
	WatcherCallback callback;
	private CloseDialogReceiver receiver;
	private Context context;
	private IntentFilter filter;

	public SystemDialogWatcher(Context context) {
		this.context = context;

		this.filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}

	public final void register() {
		if (this.receiver != null) {
			this.context.registerReceiver(this.receiver, this.filter);
		}
	}

	public final void setCallback(WatcherCallback callback) {
		this.callback = callback;

		// Each call builds a new receiver, so it should come before register; unregister removes
		// only the receiver held at that moment.
		this.receiver = new CloseDialogReceiver(this);
	}

	public final void unregister() {
		if (this.receiver != null) {
			this.context.unregisterReceiver(this.receiver);
		}
	}
}
