/*
 * Loads the ad configuration, then runs SdkAPI.fastLogin, both on this thread and in that order.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.InitAdManager;

final class LoginThread extends Thread {
    private final String callbackName;

    LoginThread(String callbackName) {
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        InitAdManager.getInstance(SdkGlobals.appContext).fetchAdConfig();
        SdkAPI.fastLogin();
        // The "1" goes out once both calls return, without any login result being checked; a null
        // or empty callback name skips it.
        if (this.callbackName != null && !"".equals(this.callbackName)) {
            SingleAPI.sendMessageToUnity(this.callbackName, "1");
        }
    }
}
