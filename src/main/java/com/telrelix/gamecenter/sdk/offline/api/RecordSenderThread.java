/*
 * When started, calls DataApi.queryRecord with the current token and the stored parameter, then
 * passes a non-null answer to the Unity callback named at construction; with a null name the query
 * still runs but nothing is sent.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class RecordSenderThread extends Thread {
    private final String param;
    private final String callbackName;

    RecordSenderThread(String param, String callbackName) {
        this.param = param;
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        String queryRecord = new DataApi(SdkGlobals.appContext).queryRecord(token, this.param);
        if (this.callbackName != null && queryRecord != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, queryRecord);
        }
    }
}
