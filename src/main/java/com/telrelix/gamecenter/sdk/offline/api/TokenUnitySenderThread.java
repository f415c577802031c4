/*
 * When started, fetches the mail list for the current token through a new DataApi and sends it to
 * the named Unity callback, unless the callback name or the list is null.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class TokenUnitySenderThread extends Thread {
    private final String callbackName;

    TokenUnitySenderThread(String callbackName) {
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        String queryToken = new DataApi(SdkGlobals.appContext).getMailList(token);
        if (this.callbackName != null && queryToken != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, queryToken);
        }
    }
}
