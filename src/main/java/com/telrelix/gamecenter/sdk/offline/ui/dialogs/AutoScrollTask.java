/*
 * Runs on the auto-scroll scheduler: it computes the next page index, wrapping past the last one
 * (with 3 images, page 2 gives 0), and posts message 3 to the dialog's handler.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

final class AutoScrollTask implements Runnable {
	final GameAdDialog dialog;

	private AutoScrollTask(GameAdDialog dialog) {
		this.dialog = dialog;
	}

	AutoScrollTask(GameAdDialog dialog, byte unused) {
		this(dialog);
	}

	@Override
	public final void run() {
		this.dialog.currentPage = (1 + this.dialog.viewPager.getCurrentItem()) % this.dialog.imageViews
				.size();
		this.dialog.handler.sendEmptyMessage(3);
	}
}
