/*
 * Checks in the background that the invite image can be loaded before an invite dialog is shown.
 * It fetches config when the cache token is missing, loads the image whose path is built from
 * AdConst, and on success posts SHOW_INVITE_IMAGE with the invite to the service handler, which
 * shows the dialog on the handler's thread.
 */
package com.telrelix.gamecenter.sdk.offline.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.api2.ConfigRequest;
import com.telrelix.gamecenter.sdk.offline.config.AdConst;
import com.telrelix.gamecenter.sdk.offline.models.ChatMessage;
import com.telrelix.gamecenter.sdk.offline.util.ImageLoader;

final class InviteImageThread extends Thread {
	static final int SHOW_INVITE_IMAGE = 13002;
	final SdkNotificationService service;

	private final Context context;
	private final ChatMessage inviteInfo;

	InviteImageThread(SdkNotificationService service, Context ctx,
			ChatMessage inviteInfo) {
		this.service = service;
		this.context = ctx;
		this.inviteInfo = inviteInfo;
	}

	public final void run() {
		if (AdConst.cacheToken == null || "".equals(AdConst.cacheToken)) {
			// 图片目录未知时先请求配置
			new ConfigRequest(context).fetchConfig();
		}
		ImageLoader loader = new ImageLoader(context);
		// The path joins token, prefix and version; a version of 3 gives <token>invite_game_3.png,
		// and a version of -1 skips the load.
		if (AdConst.cacheToken != null && AdConst.cacheVersion != -1) {
			Bitmap bmp = loader.loadImage(AdConst.cacheToken + "invite_game_"
					+ AdConst.cacheVersion + ".png");
			if (bmp != null) {
				Message msg = new Message();
				msg.what = SHOW_INVITE_IMAGE;
				msg.obj = inviteInfo;
				service.handler.sendMessage(msg);
			}
		}
	}
}
