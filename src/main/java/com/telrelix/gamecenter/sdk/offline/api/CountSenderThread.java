/*
 * When started, counts unread items for the current token through DataApi and sends the count as
 * decimal text, for example 3 as "3"; since an int is never null, only a null callback name stops
 * the send.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class CountSenderThread extends Thread {
    private final String callbackName;

    CountSenderThread(String callbackName) {
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        int countItems = new DataApi(SdkGlobals.appContext).countUnread(token);
        if (this.callbackName != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, String.valueOf(countItems));
        }
    }
}
