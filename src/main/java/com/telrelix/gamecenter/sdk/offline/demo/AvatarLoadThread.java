/*
 * Worker thread that requests an avatar and reports the outcome to MainTest's handler as a
 * Message. Code 3 carries the account on success; code 4 carries no payload otherwise.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;

final class AvatarLoadThread extends Thread {
    final AvatarClickListener listener;
    private final UserInfo account;

    AvatarLoadThread(AvatarClickListener avatarClickListener, UserInfo userInfo) {
        this.listener = avatarClickListener;
        this.account = userInfo;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // This call runs on this worker thread, not the clicking one. The result is only checked
        // against null, and the avatar object is not passed on.
        if (AccountAPI.getAvatar(this.listener.activity.context, "", 0) != null) {
            Message message = new Message();
            message.obj = this.account;
            message.what = 3;
            this.listener.activity.handler.sendMessage(message);
            return;
        }
        Message message2 = new Message();
        message2.what = 4;
        this.listener.activity.handler.sendMessage(message2);
    }
}
