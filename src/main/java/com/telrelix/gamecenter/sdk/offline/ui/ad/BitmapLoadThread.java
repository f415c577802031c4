/*
 * Background thread that loads the ad image into the dialog's bitmap field. It then sends message
 * 3 so the view is built, or message 2 to close the dialog when nothing was loaded.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.util.ImageLoader;

final class BitmapLoadThread extends Thread {
	final AdDialogHandler handler;
	private final ImageLoader bitmapLoader;
	private final String path;

	BitmapLoadThread(final AdDialogHandler handler,
			final ImageLoader bitmapLoader, final String path) {
		super();
		this.handler = handler;
		this.bitmapLoader = bitmapLoader;
		this.path = path;
	}

	@Override
	public final void run() {
		// Written before either message is sent, so the handler sees the finished bitmap; the
		// 5-second load timeout also checks this field.
		this.handler.dialog.bitmap = this.bitmapLoader.loadIcon(this.path);
		if (this.handler.dialog.bitmap == null) {
			final Message message = new Message();
			message.what = 2;
			this.handler.dialog.sendToHandler(message);
			return;
		}
		final Message message2 = new Message();
		message2.what = 3;
		this.handler.dialog.handler.sendMessage(message2);
	}
}
