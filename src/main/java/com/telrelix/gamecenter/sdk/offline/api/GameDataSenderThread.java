/*
 * When started, uploads the stored parameter through DataApi.uploadScore together with the token
 * read at that moment, and sends the returned text to the named Unity callback unless the name or
 * the text is null.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class GameDataSenderThread extends Thread {
    private final String param;
    private final String callbackName;

    GameDataSenderThread(String param, String callbackName) {
        this.param = param;
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        String queryGame = new DataApi(SdkGlobals.appContext).uploadScore(token, this.param);
        if (this.callbackName != null && queryGame != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, queryGame);
        }
    }
}
