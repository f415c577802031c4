/*
 * Performs the nickname update away from the click handler and reports the outcome as a message.
 * Blank input goes straight to the dialog's handler as code 1; otherwise, when a current account
 * exists, the dialog is dismissed and the result is dispatched through SdkGlobals as 1206 or 1207.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;

import java.util.ArrayList;

final class NicknameUpdateThread extends Thread {
	private final NicknameClickListener clickListener;
	
	NicknameUpdateThread(final NicknameClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	public final void run() {
		
		// Whitespace-only input counts as empty, e.g. "  " trims to "" and sends code 1 without
		// touching the account.
		if (this.clickListener.owner.nicknameInput.getText().toString().trim().equals("")) {
			Message message = new Message();
			message.what = 1;
			this.clickListener.owner.handler.sendMessage(message);
			return;
		}
		
		// With no current account the thread ends without sending any message.
		UserInfo userInfo = AccountAPI.getCurrentAccount();
		if (userInfo != null) {
			this.clickListener.owner.dismiss();
			Message msg = new Message();
			msg.what = 1206;
			// Success is the default, so an unchanged nickname still reports 1206.
			msg.obj = this.clickListener.owner.labelUpdateSuccess;
			//update nickname
			if (!this.clickListener.owner.nicknameInput.getText().toString().trim().equals(userInfo.nickname.trim())) {
				boolean result = AccountAPI.updateUserInfo(this.clickListener.owner.context, userInfo.title, 
						this.clickListener.owner.nicknameInput.getText().toString(), userInfo.rankPos, -1 , userInfo.region);
				if (result) {
					msg.what = 1206;
					msg.obj = this.clickListener.owner.labelUpdateSuccess;
					// On success a "nickname" entry is added to friends, creating the list when it
					// is null and skipping the add when the entry is already there.
					if (userInfo.friends == null) {
						userInfo.friends = new ArrayList<String>();
					}
					if (!userInfo.friends.contains("nickname")) {
						userInfo.friends.add("nickname");
					}
					
				} else {
					msg.what = 1207;
					msg.obj = this.clickListener.owner.labelUpdateFailed;
				}
			}
			// The result goes through SdkGlobals rather than straight to the owner's handler; that
			// handler was registered there by the NicknameDialog constructor.
			SdkGlobals.getInstance(this.clickListener.owner.context).dispatchMessage(msg);
		}
	}
}
