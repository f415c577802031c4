package com.telrelix.gamecenter.sdk.offline.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the system close its dialogs: a home press goes to the watcher's callback as onStart, a
 * long press (recent apps) as onStop.
 */
final class CloseDialogReceiver extends BroadcastReceiver {
	private final SystemDialogWatcher watcher;

	CloseDialogReceiver(SystemDialogWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The system's close-dialogs broadcast gives its cause in "reason"; a missing reason or
		// any other reason is ignored.
		String reason = intent.getStringExtra("reason");
		// Without a callback there is nobody to tell, so nothing happens.
		if (this.watcher.callback == null || reason == null) {
			return;
		}
		if (reason.equals("homekey")) {
			this.watcher.callback.onStart();
		} else if (reason.equals("recentapps")) {
			this.watcher.callback.onStop();
		}
	}
}
