/*
 * Thread that builds a GameApi from MainTest's context, then registers the user message for
 * SdkGlobals.appId and the current user id.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api2.GameApi;

final class SdkInitThread extends Thread {
    final LoginCheckListener listener;

    SdkInitThread(LoginCheckListener loginCheckListener) {
        this.listener = loginCheckListener;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        new GameApi(this.listener.activity.context);
        // If SdkGlobals.currentMsg is null, reading userId throws NullPointerException on this
        // thread.
        GameApi.addUserMsg(SdkGlobals.appId, SdkGlobals.currentMsg.userId);
    }
}
