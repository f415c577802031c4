/*
 * When started, passes the current token and the stored parameter to DataApi.sendSmsCode and
 * forwards the returned text to the named Unity callback; if the name or the text is null, the
 * request still happens but nothing is forwarded.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class StatusSenderThread extends Thread {
    private final String param;
    private final String callbackName;

    StatusSenderThread(String param, String callbackName) {
        this.param = param;
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        String queryStatus = new DataApi(SdkGlobals.appContext).sendSmsCode(token, this.param);
        if (this.callbackName != null && queryStatus != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, queryStatus);
        }
    }
}
