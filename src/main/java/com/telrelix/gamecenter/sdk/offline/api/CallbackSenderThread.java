/*
 * Runs a record query off the starting thread: it fetches the SDK token, asks DataApi for the
 * record matching the stored parameter, and passes the result to the callback on this thread.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class CallbackSenderThread extends Thread {
    private final String param;
    private final SdkCallback callback;

    CallbackSenderThread(String param, SdkCallback callback) {
        this.param = param;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The token is read when the thread runs, not when it is constructed.
        String token = SdkAPI.getToken();
        String queryRecord = new DataApi(SdkGlobals.appContext).queryRecord(token, this.param);
        this.callback.onResult(queryRecord);
    }
}
