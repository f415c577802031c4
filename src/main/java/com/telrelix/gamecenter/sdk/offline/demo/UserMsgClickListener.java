/*
 * Click handler that shows the user message view through SdkAPI. It passes a new
 * UserMsgCloseCallback, which logs the close code.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;

final class UserMsgClickListener implements View.OnClickListener {
    final MainTest activity;

    UserMsgClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SdkAPI.showUserMsg(new UserMsgCloseCallback(this));
    }
}
