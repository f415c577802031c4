/*
 * Handles a tapped notification. With no extras it just finishes. When an "action" extra is
 * present, it reports the open on a background thread. An "install" action opens the named package
 * if it is installed, and otherwise installs the APK at "path". A "login_game" action launches an
 * app or starts a game login, depending on "type". Finally it cancels the notification when the id
 * is positive and finishes.
 */
package com.telrelix.gamecenter.sdk.offline.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;

public class NotificationActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			finish();
			return;
		} else {
			// -1 marks a missing id. It is still passed to PushOpenThread, but it skips the cancel
			// below.
			int id = -1;
			if (bundle.containsKey("id")) {
				id = bundle.getInt("id");
			}
			if (bundle.containsKey("action")) {
				String action = bundle.getString("action");
				// 向服务器发送推送打开消息
				new PushOpenThread(this, id).start();
				if (action.equals("install")) {
					String pack = "";
					if (bundle.containsKey("package")) {
						pack = bundle.getString("package");
					}
					boolean launched = false;
					// An installed package is launched instead of reinstalled. launched stays
					// false for an empty package name, so the APK path is tried.
					if (!TextUtils.isEmpty(pack) && ApkInstaller.isAppInstalled(this, pack)) {
						ApkInstaller.launchApp(pack, this);
						launched = true;
					}
					if (!launched) {
						if (bundle.containsKey("path")) {
							String path = bundle.getString("path");
							if (!TextUtils.isEmpty(path)) {
								ApkInstaller.installApkPath(this, path);
							}
						}
					}
				} else if (action.equals("login_game")) {
					if (bundle.containsKey("type")) {
						int type = bundle.getInt("type");
						String data = bundle.getString("data");
						// Type 0 treats data as a package to launch, and type 1 passes it to
						// startGameLogin. Any other type does nothing.
						if (type == 0) {
							ApkInstaller.launchApp(data, this);
						} else if (type == 1) {
							ApkInstaller.startGameLogin(this, data);
						}
					}
				}
			}
			
			// Only positive ids are cancelled, so the default -1 and an explicit 0 leave the
			// notification in place.
			if (id > 0) {
				NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
				nm.cancel(id);
			}
			
			finish();
		}
	}
}
