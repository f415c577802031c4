package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the thread whose looper it was created with; message 1 makes the owner cancelable.
 */
final class CancelableHandler extends Handler {
	
	final LoadingDialog owner;
	
	CancelableHandler(LoadingDialog dialog) {
		this.owner = dialog;
	}

	/**
	 * When received a message from other thread,
	 * this method called to handle this message.
	 * case 1: which reprsent that make this loading dialog be cancelable.
	 */
	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what) {
		// Any other message code is ignored.
		case 1:
			owner.setCancelable(true);
			break;
		}
	}
}
