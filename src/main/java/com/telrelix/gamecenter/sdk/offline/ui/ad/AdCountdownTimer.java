/*
 * One-shot timer that waits the given milliseconds and then acts by type: close the ad dialog if
 * no image has arrived, ask the dialog's handler for the exit animation, or close the dialog. The
 * per-second tick does nothing.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import android.os.CountDownTimer;
import android.os.Message;

final class AdCountdownTimer extends CountDownTimer {
	final AdDialog dialog;
	private final int type;

	AdCountdownTimer(final AdDialog dialog, final long n, final int type) {
		// Ticks every second, but only onFinish acts.
		super(n, 1000L);
		this.dialog = dialog;
		this.type = type;
	}

	@Override
	public final void onFinish() {
		// 1: close if no image arrived, 2: start the closing animation, 3: close
		switch (type) {
		case 1: {
			// The image loaded in time, so this load timeout leaves the dialog open.
			if (this.dialog.bitmap != null) {
				return;
			}
			this.dialog.dismissIfShowing();
			break;
		}
		case 2: {
			final Message message = new Message();
			// Message 4 makes the handler pick the exit animation that matches the screen
			// orientation.
			message.what = 4;
			this.dialog.sendToHandler(message);
			break;
		}
		case 3: {
			this.dialog.dismissIfShowing();
			break;
		}
		default: {
			break;
		}
		}
	}

	@Override
	public final void onTick(final long n) {
	}
}
