/*
 * Starts an app's main activity through SdkAPI.startAppActivity, then reports "1" to the Unity
 * target if one was given.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;

/**
 * Thread for QQ Browser launch
 */
final class BrowserLaunchThread extends Thread {
    
    private final String unityTarget;
    
    BrowserLaunchThread(String target) {
        unityTarget = target;
    }
    
    @Override
    public final void run() {
        String packageName = AdKeyUtil.qqBrowserKey;
        String mainActivity = "com.tencent.mtt.MainActivity";
        SdkAPI.startAppActivity("com.tencent.mtt", packageName, mainActivity);
        // Sent once startAppActivity returns; no outcome of that call is examined here.
        if (unityTarget != null) {
            SingleAPI.sendMessageToUnity(unityTarget, "1");
        }
    }
}
