/*
 * Shows, on the handler's thread, the dialogs that the service's worker threads request.
 * SHOW_INVITE_IMAGE carries the invite in msg.obj and opens an invite dialog; SHOW_UPDATE_DIALOG
 * carries nothing and reads the update found by UpdateCheckThread from SdkGlobals.pendingEntry.
 */
package com.telrelix.gamecenter.sdk.offline.service;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.models.ChatMessage;
import com.telrelix.gamecenter.sdk.offline.models.GameApp;
import com.telrelix.gamecenter.sdk.offline.ui.invitegame.InviteGameDialog;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

final class ServiceHandler extends Handler {
	final SdkNotificationService service;

	ServiceHandler(SdkNotificationService service) {
		this.service = service;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case InviteImageThread.SHOW_INVITE_IMAGE:
			ChatMessage inviteInfo = (ChatMessage) msg.obj;
			InviteGameDialog dialog = new InviteGameDialog(
					SdkGlobals.appContext, inviteInfo, true);
			dialog.setOnDismissListener(new DismissListener(service));
			dialog.show();
			break;
		case UpdateCheckThread.SHOW_UPDATE_DIALOG:
			GameApp info = SdkGlobals.pendingEntry;
			// pendingEntry is set by UpdateCheckThread before it sends this message; a null entry
			// shows nothing.
			if (info != null) {
				PackageManager pmanager = SdkGlobals.appContext
						.getPackageManager();
				PackageInfo pinfo = null;
				try {
					pinfo = pmanager.getPackageInfo(
							SdkGlobals.appContext.getPackageName(),
							PackageManager.GET_ACTIVITIES);
				} catch (PackageManager.NameNotFoundException exp) {
					Logger.logException(exp);
				}
				// If this package's info cannot be read, the error is logged and no dialog
				// appears.
				if (pinfo != null) {
					String dialogMessage = LocalizeUtil.getLocalizedString(
							SdkGlobals.appContext.getApplicationContext(),
							"lab_update_info");
					String updateLabel = LocalizeUtil.getLocalizedString(
							SdkGlobals.appContext.getApplicationContext(),
							"lab_update");
					String titleLabel = LocalizeUtil.getLocalizedString(
							SdkGlobals.appContext.getApplicationContext(),
							"title_update");
					String cancelLabel = LocalizeUtil.getLocalizedString(
							SdkGlobals.appContext.getApplicationContext(),
							"lab_cancel");
					AlertDialog.Builder builder = new AlertDialog.Builder(
							SdkGlobals.appContext);
					// The localized template receives the installed versionName, a newline and the
					// new version, in that order, so its placeholders must follow that order.
					builder.setMessage(String.format(dialogMessage,
							pinfo.versionName, "\n", info.version));
					builder.setTitle(titleLabel);
					builder.setPositiveButton(updateLabel,
							new UpdateConfirmListener(service, info));
					builder.setNegativeButton(cancelLabel,
							new CancelClickListener(service));
					AlertDialog updateDialog = builder.create();
					// Touches outside the dialog do not close it, so it stays until a button or a
					// cancel closes it.
					updateDialog.setCanceledOnTouchOutside(false);
					updateDialog.show();
				}
			}
			break;
		}
	}
}
