/*
 * When started, passes the stored parameter, without any token, to a new DataApi's getRankByType
 * and forwards a non-null result to the named Unity callback; with a null callback name the query
 * still runs but nothing is reported.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class ArgUnitySenderThread extends Thread {
    private final String param;
    private final String callbackName;

    ArgUnitySenderThread(String param, String callbackName) {
        this.param = param;
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String queryByArgument = new DataApi(SdkGlobals.appContext).getRankByType(this.param);
        if (this.callbackName != null && queryByArgument != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, queryByArgument);
        }
    }
}
