/*
 * On its own thread, reads the current token and passes it with the query key to the data store's
 * verifyCdkey call. The result string is forwarded to a Unity object.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

/**
 * Thread for balance query
 */
final class BalanceQueryThread extends Thread {
    
    private final String queryKey;
    private final String unityTarget;
    
    BalanceQueryThread(String key, String target) {
        queryKey = key;
        unityTarget = target;
    }
    
    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        DataApi dataApi = new DataApi(SdkGlobals.appContext);
        String result = dataApi.jsonDb.verifyCdkey(token, queryKey);
        // Nothing is sent when there is no target or the call returned null.
        if (unityTarget != null && result != null) {
            SingleAPI.sendMessageToUnity(unityTarget, result);
        }
    }
}
