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
		if (AdConst.imageDir == null || "".equals(AdConst.imageDir)) {
			// 图片目录未知时先请求配置
			new ConfigRequest(context).getDeviceUuid();
		}
		ImageLoader loader = new ImageLoader(context);
		if (AdConst.imageDir != null && !"".equals(AdConst.inviteId)) {
			Bitmap bmp = loader.loadImage(AdConst.imageDir + "invite_game_"
					+ AdConst.inviteId + ".png");
			if (bmp != null) {
				Message msg = new Message();
				msg.what = SHOW_INVITE_IMAGE;
				msg.obj = inviteInfo;
				service.handler.sendMessage(msg);
			}
		}
	}
}
