/*
 * Close callback that writes the integer it receives to the log under the "MainTest" tag.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.listener.CloseListener;

final class UserMsgCloseCallback implements CloseListener {
    final UserMsgClickListener listener;

    UserMsgCloseCallback(UserMsgClickListener userMsgClickListener) {
        this.listener = userMsgClickListener;
    }

    @Override // com.telrelix.gamecenter.sdk.offline.listener.CloseListener
    public final void onClose(int i) {
        // The int becomes its decimal text, so a close code of 2 logs "2".
        Log.i("MainTest", new StringBuilder(String.valueOf(i)).toString());
    }
}
