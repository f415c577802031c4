/*
 * When started, reads getRankList from a new DataApi's jsonDb and sends it to the Unity callback
 * named at construction, logging each step under the "Unity" tag.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.DataApi;

final class PostMessageThread extends Thread {
    private final String callbackName;

    PostMessageThread(String callbackName) {
        this.callbackName = callbackName;
    }

    @Override
    public final void run() {
        Log.d("Unity", "post message : " + this.callbackName);
        DataApi dataApi = new DataApi(SdkGlobals.appContext);
        Log.d("Unity", "post message2 : " + this.callbackName);
        String message = dataApi.jsonDb.getRankList();
        Log.d("Unity", "post message3 : " + this.callbackName);
        // With a null callback name the list is still read, but nothing is logged past the third
        // line and nothing is sent.
        if (this.callbackName != null) {
            // An empty result is reported to Unity as an empty status object
            if (message.length() == 0) {
                message = "{\"status\":0,\"data\":0}";
            }
            Log.d("Unity", "post message4 : " + message);
            SingleAPI.sendMessageToUnity(this.callbackName, message);
        }
    }
}
