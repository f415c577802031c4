/*
 * When started, calls DataApi.queryByType with the current token and the stored parameter, then
 * passes a non-null answer to the Unity callback named at construction; a null name still runs the
 * query but sends nothing.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class FriendSenderThread extends Thread {
    private final String param;
    private final String callbackName;

    FriendSenderThread(String param, String callbackName) {
        this.param = param;
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        String queryFriend = new DataApi(SdkGlobals.appContext).queryByType(token, this.param);
        if (this.callbackName != null && queryFriend != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, queryFriend);
        }
    }
}
