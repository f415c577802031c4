/*
 * Confirm-button handler that acts on the invited game and then closes the dialog. It looks the
 * invite's app id up in SdkGlobals.entryCache; an installed app is either brought forward or given
 * a token bundle, and a missing one is opened in the Play Store or downloaded. A non-positive id
 * or a cache miss only closes the dialog.
 */
package com.telrelix.gamecenter.sdk.offline.ui.invitegame;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.models.GameApp;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;
import com.telrelix.gamecenter.sdk.offline.util.AppUtils;
import com.telrelix.gamecenter.sdk.offline.util.ProtocolBundle;

final class ConfirmClickListener implements View.OnClickListener {
	final InviteGameDialog owner;
	
	ConfirmClickListener(InviteGameDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void onClick(View arg0) {
		int appId = owner.invite.appId ;
		GameApp entry = null ;
		if (appId > 0) {
			entry = (GameApp) SdkGlobals.entryCache.get(appId) ;
			if (entry!=null) {
				if (ApkInstaller.isAppInstalled(owner.context, entry.pkgName)) {
					UserInfo user = AccountAPI.getCurrentAccount() ;
					// appId is compared with SdkGlobals.appId. When they match and this app
					// is already on top, the dialog just closes.
					if(owner.invite.appId == SdkGlobals.appId){
						if(AppUtils.isTopActivity(owner.context, owner.context.getPackageName())){
							owner.dismiss() ;
							return ;
						}else{
							// Our own game is installed but not in front, so it is launched and
							// the dialog is dismissed at the end.
							ApkInstaller.launchApp(entry.pkgName,owner.context);
						}

					}else {
						// The token bundle carries the current user's download path, or null when
						// there is no user or no download info, together with the invite's fid and
						// uid.
						if(user == null || user.download ==null){
							ApkInstaller.installApkWithToken(entry.pkgName, owner.context, ProtocolBundle.buildTokenBundle(null,owner.invite.fid,owner.invite.uid)) ;
						}else if(user != null){
							ApkInstaller.installApkWithToken(entry.pkgName, owner.context, ProtocolBundle.buildTokenBundle(user.download.path,owner.invite.fid,owner.invite.uid)) ;
						}
					}
				} else {
					boolean result = false ;
					// The store route needs downType 2, the store app installed and a non-empty
					// googleUrl; in every other case result stays false and the APK is downloaded
					// from downUrl.
					if (entry.downType ==2 && InviteGameDialog.isPackageInstalled(owner.context, "com.android.vending") && entry.googleUrl != null && !"".equals(entry.googleUrl)) {
						Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(entry.googleUrl));
						intent.setPackage("com.android.vending");
						PendingIntent.getActivity(owner.context,0,intent,0);
						owner.context.startActivity(intent);
						result = true ;
					}
					if(result == false){
						ApkInstaller.downloadApk(owner.context, entry.downUrl) ;
					}
				}
			}
		}
		owner.dismiss() ;
	}

}
