package com.telrelix.gamecenter.sdk.offline.ui.widgets;

/**
 * Posted with a delay by LoadingDialog.show to allow cancelling after the timeout.
 */
final class TimeoutTask implements Runnable {

	final LoadingDialog owner;

	TimeoutTask(LoadingDialog owner) {
		this.owner = owner;
	}
	
	/**
	 * When the dialog is showed, will call this when time out.
	 */
	@Override
	public final void run() {
		// Only sends the message while the dialog is still showing.
		if (owner.isShowing()) {
			owner.handler.sendEmptyMessage(1);
		}
	}
}
