/*
 * Gives the ScoreUploadDialog buttons a pressed look: cancel, up, hover-exit and outside restore
 * the normal image and other actions set the pressed image. It returns false, so clicks still
 * fire.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.view.MotionEvent;
import android.view.View;

final class ScoreTouchListener implements View.OnTouchListener {
	final ScoreUploadDialog dialog;

	ScoreTouchListener(ScoreUploadDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_CANCEL)
				|| (event.getAction() == MotionEvent.ACTION_UP)
				|| (event.getAction() == MotionEvent.ACTION_HOVER_EXIT)
				|| (event.getAction() == MotionEvent.ACTION_OUTSIDE)) {
			view
					.setBackgroundDrawable(this.dialog.resources
							.getDrawable("assets/pic/draw_btn_confirm_cancel.png"));
		} else {
			view
					.setBackgroundDrawable(this.dialog.resources
							.getDrawable("assets/pic/draw_btn_confirm_cancel_ck.png"));
		}
		return false;
	}
}
