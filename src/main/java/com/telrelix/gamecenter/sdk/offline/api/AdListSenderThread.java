/*
 * When started, reads getFriendList from a new DataApi's jsonDb with no token involved, and sends
 * the text to the Unity callback named at construction; a null name or a null list skips the send.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class AdListSenderThread extends Thread {
    private final String callbackName;

    AdListSenderThread(String callbackName) {
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String adList = new DataApi(SdkGlobals.appContext).jsonDb.getFriendList();
        if (this.callbackName != null && adList != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, adList);
        }
    }
}
