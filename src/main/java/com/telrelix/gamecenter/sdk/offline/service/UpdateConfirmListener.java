/*
 * Update button handler that sends the user either to the store page or to a direct APK download
 * for the update found by UpdateCheckThread.
 */
package com.telrelix.gamecenter.sdk.offline.service;

import android.content.DialogInterface;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.models.GameApp;
import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;
import com.telrelix.gamecenter.sdk.offline.util.LocalPageHelper;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final SdkNotificationService service;
	private final GameApp updateInfo;

	UpdateConfirmListener(SdkNotificationService service, GameApp updateInfo) {
		this.service = service;
		this.updateInfo = updateInfo;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// 下载类型为 2 且市场可用时跳转市场，否则直接下载
		if (updateInfo.downType == 2
				&& LocalPageHelper.isMarketAvailable(SdkGlobals.appContext)
				&& LocalPageHelper.isNotEmpty(updateInfo.googleUrl)) {
			// An empty googleUrl also falls back to the download, even with downType 2 and a
			// market present; the AlertDialog button closes the dialog itself after this click.
			LocalPageHelper.openInStore(SdkGlobals.appContext,
					updateInfo.googleUrl);
		} else {
			ApkInstaller.downloadApk(SdkGlobals.appContext, updateInfo.downUrl);
		}
	}
}
