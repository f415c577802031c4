/*
 * On a background thread, reads the token and calls DataApi.queryTypeInfo with it and the query
 * key. A non-null result goes to the Unity target if one is set.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

/**
 * Thread for order records query
 */
final class RecordQueryThread extends Thread {
    
    private final String queryKey;
    private final String unityTarget;
    
    RecordQueryThread(String key, String target) {
        queryKey = key;
        unityTarget = target;
    }
    
    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        DataApi dataApi = new DataApi(SdkGlobals.appContext);
        String result = dataApi.queryTypeInfo(token, queryKey);
        // No message is sent when either the target or the result is null.
        if (unityTarget != null && result != null) {
            SingleAPI.sendMessageToUnity(unityTarget, result);
        }
    }
}
