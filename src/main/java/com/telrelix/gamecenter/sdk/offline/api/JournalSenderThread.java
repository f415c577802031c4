/*
 * When started, saves the stored parameter through DataApi.saveRecord under the token read at that
 * moment and relays the returned text to the named Unity callback, skipping the relay when either
 * value is null.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class JournalSenderThread extends Thread {
    private final String param;
    private final String callbackName;

    JournalSenderThread(String param, String callbackName) {
        this.param = param;
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        String queryJournal = new DataApi(SdkGlobals.appContext).saveRecord(token, this.param);
        if (this.callbackName != null && queryJournal != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, queryJournal);
        }
    }
}
