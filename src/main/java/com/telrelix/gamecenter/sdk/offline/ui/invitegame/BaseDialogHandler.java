/*
 * Handler bound to the looper of the thread that builds the dialog; message 3 puts the Bitmap
 * carried in obj onto the dialog's background image, and every other code is ignored.
 */
package com.telrelix.gamecenter.sdk.offline.ui.invitegame;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class BaseDialogHandler extends Handler {
	final BaseGameDialog owner;

	BaseDialogHandler(BaseGameDialog dialog) {
		super();
		this.owner = dialog;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {

		case 3:
			final Bitmap bitmap = (Bitmap) msg.obj;
			owner.bgImage.setImageBitmap(bitmap);
			break;
		default:
			break;
		}
	}
}
