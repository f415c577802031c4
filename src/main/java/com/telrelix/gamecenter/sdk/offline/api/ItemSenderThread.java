/*
 * When started, queries DataApi.getGiftByType with the current token and the stored parameter,
 * then forwards a non-null result to the Unity callback named at construction; no callback name
 * means no message.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class ItemSenderThread extends Thread {
    private final String param;
    private final String callbackName;

    ItemSenderThread(String param, String callbackName) {
        this.param = param;
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        String queryItem = new DataApi(SdkGlobals.appContext).getGiftByType(token, this.param);
        if (this.callbackName != null && queryItem != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, queryItem);
        }
    }
}
