/*
 * On a background thread, reads the device UUID from DataApi's store and sends it to the Unity
 * target. Nothing is sent if either the target or the UUID is null.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

/**
 * Thread for user ID retrieval
 */
final class UserIdThread extends Thread {
    
    private final String unityTarget;
    
    UserIdThread(String target) {
        unityTarget = target;
    }
    
    @Override
    public final void run() {
        String userId = new DataApi(SdkGlobals.appContext).jsonDb.getDeviceUuid();
        if (unityTarget != null && userId != null) {
            SingleAPI.sendMessageToUnity(unityTarget, userId);
        }
    }
}
