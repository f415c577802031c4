/*
 * On a background thread, reads the value returned by the store's getTaskList and sends it to the
 * Unity target. The send is skipped when either the target or that value is null.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

/**
 * Thread for user name retrieval
 */
final class UserNameThread extends Thread {
    
    private final String unityTarget;
    
    UserNameThread(String target) {
        unityTarget = target;
    }
    
    @Override
    public final void run() {
        String userName = new DataApi(SdkGlobals.appContext).jsonDb.getTaskList();
        if (unityTarget != null && userName != null) {
            SingleAPI.sendMessageToUnity(unityTarget, userName);
        }
    }
}
