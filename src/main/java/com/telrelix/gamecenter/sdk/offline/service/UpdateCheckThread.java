/*
 * Fetches this app's details off the main thread and asks the service handler for the update
 * dialog when the server's version code is higher than the installed one.
 */
package com.telrelix.gamecenter.sdk.offline.service;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api2.AppDetailApi;
import com.telrelix.gamecenter.sdk.offline.models.GameApp;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

final class UpdateCheckThread extends Thread {
	static final int SHOW_UPDATE_DIALOG = 13001;
	final SdkNotificationService service;

	UpdateCheckThread(SdkNotificationService service) {
		this.service = service;
	}

	public final void run() {
		GameApp result = new AppDetailApi(SdkGlobals.appContext)
				.getAppDetail(SdkGlobals.appId);
		if (result != null) {
			// Stored before the comparison so ServiceHandler can read it; it is kept even when no
			// update follows.
			SdkGlobals.pendingEntry = result;
			PackageManager pmanager = SdkGlobals.appContext.getPackageManager();
			try {
				PackageInfo pInfo = pmanager.getPackageInfo(
						SdkGlobals.appContext.getPackageName(),
						PackageManager.GET_ACTIVITIES);
				// Only a strictly lower code counts: installed 5 against server 6 shows the
				// dialog, but equal codes do not.
				if (pInfo.versionCode < result.verCode) {
					service.handler.sendEmptyMessage(SHOW_UPDATE_DIALOG);
				}
			} catch (Exception exp) {
				Logger.logException(exp);
			}
		}
	}
}
