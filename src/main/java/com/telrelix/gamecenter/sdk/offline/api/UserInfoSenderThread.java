/*
 * When started, passes the stored parameter to DataApi.setNickname with the token read at that
 * moment and forwards a non-null reply to the Unity callback; a null callback name still makes the
 * call but sends nothing.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class UserInfoSenderThread extends Thread {
    private final String param;
    private final String callbackName;

    UserInfoSenderThread(String param, String callbackName) {
        this.param = param;
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        String token = SdkAPI.getToken();
        String queryUserInfo = new DataApi(SdkGlobals.appContext).setNickname(token, this.param);
        if (this.callbackName != null && queryUserInfo != null) {
            SingleAPI.sendMessageToUnity(this.callbackName, queryUserInfo);
        }
    }
}
