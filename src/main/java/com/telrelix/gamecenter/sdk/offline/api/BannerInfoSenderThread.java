/*
 * When started, reads getAnnouncement from a new DataApi's jsonDb and sends it to the Unity
 * callback named at construction; the send is skipped when that name or the announcement text is
 * null.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class BannerInfoSenderThread extends Thread {
    private final String callbackName;

    BannerInfoSenderThread(String callbackName) {
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String bannerInfo = new DataApi(SdkGlobals.appContext).jsonDb.getAnnouncement();
        if (this.callbackName != null && bannerInfo != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, bannerInfo);
        }
    }
}
