/*
 * When started, submits the stored parameter through DataApi.submitScore with the token read at
 * that moment and sends a non-null reply to the Unity callback named at construction; with a null
 * name the call is still made but nothing is sent.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class TokenArgUnitySenderThread extends Thread {
    private final String param;
    private final String callbackName;

    TokenArgUnitySenderThread(String param, String callbackName) {
        this.param = param;
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        String queryWithToken = new DataApi(SdkGlobals.appContext).submitScore(token, this.param);
        if (this.callbackName != null && queryWithToken != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, queryWithToken);
        }
    }
}
