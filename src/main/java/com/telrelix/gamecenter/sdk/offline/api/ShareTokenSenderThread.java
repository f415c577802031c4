/*
 * When started, fetches account information for the current token through a new DataApi and relays
 * it to the Unity callback named at construction; a null callback name or a null answer skips the
 * relay.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class ShareTokenSenderThread extends Thread {
    private final String callbackName;

    ShareTokenSenderThread(String callbackName) {
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        String queryShareToken = new DataApi(SdkGlobals.appContext).getAccountInfo(token);
        if (this.callbackName != null && queryShareToken != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, queryShareToken);
        }
    }
}
