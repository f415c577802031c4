/*
 * When started, reads getGiftList from a new DataApi's jsonDb and sends it to the named Unity
 * callback, skipping the send if the callback name or the list is null.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class CacheUnitySenderThread extends Thread {
    private final String callbackName;

    CacheUnitySenderThread(String callbackName) {
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String cache = new DataApi(SdkGlobals.appContext).jsonDb.getGiftList();
        if (this.callbackName != null && cache != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, cache);
        }
    }
}
