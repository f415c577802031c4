/*
 * Gives the confirm button of a MessageDialog a pressed look: cancel, hover-exit, outside and up
 * events select the normal yellow image, and every other action selects the pressed one.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.MotionEvent;
import android.view.View;

final class MessageTouchListener implements View.OnTouchListener {
	final MessageDialog dialog;

	MessageTouchListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_CANCEL)
				|| (event.getAction() == MotionEvent.ACTION_HOVER_EXIT)
				|| (event.getAction() == MotionEvent.ACTION_OUTSIDE)
				|| (event.getAction() == MotionEvent.ACTION_UP)) {
			this.dialog.confirmButton
					.setBackgroundDrawable(this.dialog.resources
							.getDrawable("assets/pic/draw_btn_yellow.png"));
		} else {
			this.dialog.confirmButton
					.setBackgroundDrawable(this.dialog.resources
							.getDrawable("assets/pic/draw_btn_yellow_ck.png"));
		}
		// Returning false leaves the event unconsumed, so the button still handles the click.
		return false;
	}
}
