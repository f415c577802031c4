/*
 * Applies a downloaded bitmap to the owning EnergyDialog's image view when message 14001 arrives
 * on this handler's thread; other codes are ignored.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class EnergyHandler extends Handler {
	private final EnergyDialog owner;
	
	EnergyHandler(final EnergyDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 14001:
			this.owner.imageView.setImageBitmap((Bitmap)msg.obj);
			break;
		}
	}
}
