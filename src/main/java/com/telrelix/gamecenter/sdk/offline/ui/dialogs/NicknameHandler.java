/*
 * Runs on the handler's thread and turns NicknameUpdateThread results into feedback and the next
 * step of the score flow. Code 1206 shows a success toast and, when a current account with a
 * non-null friends list exists, opens ProvinceDialog or ScoreUploadDialog with the carried score
 * details; 1207 only shows a failure toast. Both then unregister the dialog's handler from
 * SdkGlobals, while code 1, the empty-nickname warning, leaves it registered so the user can try
 * again.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.os.Handler;
import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;

final class NicknameHandler extends Handler {
	private final NicknameDialog owner;
	
	NicknameHandler(final NicknameDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1206:
        	this.owner.showToast(this.owner.labelUpdateSuccess);
        	UserInfo user2 = AccountAPI.getCurrentAccount();
        	if (user2 != null && user2.friends != null) {
        		// provinceFirst forces ProvinceDialog; otherwise a "city" entry in friends leads
        		// to ScoreUploadDialog, and its absence to ProvinceDialog.
        		if (this.owner.provinceFirst) {
        			new ProvinceDialog(this.owner.context, this.owner.score, this.owner.extraInfo, this.owner.level, this.owner.mode, this.owner.sceneId, this.owner.appCode).show();
        		} else {
        			if (user2.friends.contains("city")) {
        				new ScoreUploadDialog(this.owner.context, this.owner.score, this.owner.extraInfo, this.owner.level, this.owner.mode, this.owner.sceneId, this.owner.appCode).show();
        			} else {
        				new ProvinceDialog(this.owner.context, this.owner.score, this.owner.extraInfo, this.owner.level, this.owner.mode, this.owner.sceneId, this.owner.appCode).show();
        			}
        		}
            }
        	SdkGlobals.getInstance(this.owner.context).removeHandler(this.owner.handler);
        	break;
        case 1207:
        	this.owner.showToast(this.owner.labelUpdateFailed);
        	SdkGlobals.getInstance(this.owner.context).removeHandler(this.owner.handler);
        	break;
        
        case 1:
        	this.owner.showToast(this.owner.labelEmptyNickname);
        	break;
        }
	}
}
