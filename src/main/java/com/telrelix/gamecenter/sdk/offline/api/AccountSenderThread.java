/*
 * When started, reads the current SDK token, sends it with the stored parameter through a new
 * DataApi's addRankScore, and forwards the returned text to the Unity callback named at
 * construction.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class AccountSenderThread extends Thread {
    private final String param;
    private final String callbackName;

    AccountSenderThread(String param, String callbackName) {
        this.param = param;
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        String queryAccount = new DataApi(SdkGlobals.appContext).addRankScore(token, this.param);
        // Nothing is sent if the callback name or the result is null.
        if (this.callbackName != null && queryAccount != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, queryAccount);
        }
    }
}
