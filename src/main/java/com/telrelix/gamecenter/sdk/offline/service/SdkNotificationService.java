/*
 * Dispatches on the integer type extra of each start intent: 1 starts an update check, 2 shows any
 * cached invite and runs the ad check, and 4 shows a share dialog for the score in the extras;
 * other values do nothing. Worker threads report back through handler, which shows their dialogs.
 */
package com.telrelix.gamecenter.sdk.offline.service;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.account.AdChecker;
import com.telrelix.gamecenter.sdk.offline.models.ChatMessage;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

public class SdkNotificationService extends Service {

	/**
	 * Created along with the service, so ServiceHandler runs on the main thread that builds the
	 * service, and worker threads post to it instead of touching the UI themselves.
	 */
	Handler handler = new ServiceHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			Bundle params = intent.getExtras();
			if (params != null) {
				if (params.containsKey("type")) {
					int type = params.getInt("type");
					switch (type) {
					case 0:
						break;
					case 1:
						UpdateCheckThread checkThread = new UpdateCheckThread(
								this);
						checkThread.start();
						break;
					case 2:
						Context context = SdkGlobals.appContext;
						// When pollMessage returns null, only the ad check below runs.
						ChatMessage message = SdkGlobals
								.pollMessage();
						if (message == null) {
							Logger.logInfo("debug", "no cache invite msg");
						} else {
							if (message != null) {
								InviteImageThread inviteThread = new InviteImageThread(
										this, context, message);
								inviteThread.start();
							}
						}

						AdChecker adChecker =  new AdChecker(context);
						adChecker.checkAd();
						break;
					case 3:
						break;
					case 4:
						// Missing title or msg extras give null texts, and a missing score reads
						// as 0.
						String title = params.getString("title");
						String content = params.getString("msg");
						int score = params.getInt("score");
						AlertDialog.Builder builder = new AlertDialog.Builder(
								SdkGlobals.appContext);
						builder.setTitle(title);
						builder.setMessage(content);
						String shareLabel = LocalizeUtil
								.getLocalizedString(
										SdkGlobals.appContext,
										"lab_share");
						String closeLabel = LocalizeUtil
								.getLocalizedString(
										SdkGlobals.appContext,
										"lab_cancel");
						builder.setPositiveButton(shareLabel,
								new ShareClickListener(score));
						builder.setNegativeButton(closeLabel,
								new CloseClickListener());
						AlertDialog dialog = builder.create();
						dialog.show();
						break;
					}
				}
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

}
