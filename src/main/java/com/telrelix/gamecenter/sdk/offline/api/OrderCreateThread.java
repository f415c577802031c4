/*
 * On a background thread, reads the current token and passes it with two keys to
 * DataApi.bindPhone. The returned string is forwarded to a Unity target.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

/**
 * Thread for order creation
 */
final class OrderCreateThread extends Thread {
    
    private final String firstKey;
    private final String secondKey;
    private final String unityTarget;
    
    OrderCreateThread(String key1, String key2, String target) {
        firstKey = key1;
        secondKey = key2;
        unityTarget = target;
    }
    
    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        DataApi dataApi = new DataApi(SdkGlobals.appContext);
        // The keys are passed in their constructor order, firstKey then secondKey.
        String result = dataApi.bindPhone(token, firstKey, secondKey);
        // A null result or a missing target means nothing is sent back.
        if (unityTarget != null && result != null) {
            SingleAPI.sendMessageToUnity(unityTarget, result);
        }
    }
}
