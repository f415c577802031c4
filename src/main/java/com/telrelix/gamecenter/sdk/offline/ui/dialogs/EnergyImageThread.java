/*
 * Background loader for the EnergyDialog image: it prefers the app's screenShotUrls when that is
 * non-null and non-empty, otherwise the icon URL, loads it through ImageLoader.loadIcon and posts
 * the bitmap as message 14001 to the dialog's handler. A null bitmap sends nothing, leaving the
 * image view empty.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.graphics.Bitmap;
import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.util.ImageLoader;

final class EnergyImageThread extends Thread {
	private final EnergyDialog owner;
	
	EnergyImageThread(final EnergyDialog owner) {
		this.owner = owner;
	}
	
	public final void run() {
		String imageUrl = owner.energyInfo.app.iconUrl;
		if (owner.energyInfo.app.screenShotUrls != null && !"".equals(owner.energyInfo.app.screenShotUrls)) {
			imageUrl = owner.energyInfo.app.screenShotUrls;
		}
		ImageLoader imageLoader = new ImageLoader(owner.context);
		Bitmap bitmap = imageLoader.loadIcon(imageUrl);
		if (bitmap != null) {
			Message msg = new Message();
			msg.what = 14001;
			msg.obj = bitmap;
			owner.handler.sendMessage(msg);
		}
	}
}
