/*
 * Static result handler shared by all EnergyDialogs. Code 12001 carries a package name and starts
 * FetchDetailThread for it; 14002 and 14003 carry an app id in arg1 and report success or failure
 * with a toast and a MessageDialog, and each notifies, then removes, the listener stored for that
 * id, so a listener hears one result.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.models.GameApp;
import com.telrelix.gamecenter.sdk.offline.ui.callbacks.BannerActionListener;

final class EnergyResultHandler extends Handler {
	
	EnergyResultHandler() {}
	
	public final void handleMessage(Message msg) {
		Log.i("debug", "staticHandler " + msg.what + "");
		switch (msg.what) {
		case 12001:
			if (msg.obj != null  && !"".equals(msg.obj.toString())){
				String packageName = msg.obj.toString();
				new FetchDetailThread(packageName).start();
			}
			break;
		case 14002:
			// arg1 must be an app id present in entryCache, and taskSuccessFormat must already be
			// set by an EnergyDialog constructor, or formatting here fails.
			GameApp app = (GameApp)SdkGlobals.entryCache.get(msg.arg1);
			String taskSuccessText = String.format(EnergyDialog.taskSuccessFormat, app.appName);
			EnergyDialog.showToast(taskSuccessText);
			// Success passes msg.obj as text to onMessage, which requires a non-null payload;
			// failure calls onStop instead.
			if (EnergyDialog.dialogs.get(msg.arg1) != null) {
				((BannerActionListener)EnergyDialog.dialogs.get(msg.arg1)).onMessage(msg.obj.toString());
				EnergyDialog.dialogs.remove(msg.arg1);
			}
			MessageDialog dialog4 = new MessageDialog(SdkGlobals.appContext, taskSuccessText);
			dialog4.show();
			break;
		case 14003:
			app = (GameApp)SdkGlobals.entryCache.get(msg.arg1);
			taskSuccessText = String.format(EnergyDialog.taskFailedFormat, app.appName);
			EnergyDialog.showToast(taskSuccessText);
			if (EnergyDialog.dialogs.get(msg.arg1) != null) {
				((BannerActionListener)EnergyDialog.dialogs.get(msg.arg1)).onStop();
				EnergyDialog.dialogs.remove(msg.arg1);
			}
			new MessageDialog(SdkGlobals.appContext, taskSuccessText).show();
			break;
		}
	}
}
