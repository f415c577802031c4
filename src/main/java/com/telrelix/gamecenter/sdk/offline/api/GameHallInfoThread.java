/*
 * On a background thread, asks SdkAPI.checkInstalledOrPrompt about a fixed package and forwards
 * its result string to the Unity target.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;

/**
 * Thread for GameHall app info check
 */
final class GameHallInfoThread extends Thread {
    
    private final String unityTarget;
    
    GameHallInfoThread(String target) {
        unityTarget = target;
    }
    
    @Override
    public final void run() {
        String packageName = AdKeyUtil.gameHallKey;
        String result = SdkAPI.checkInstalledOrPrompt("cn.emagsoftware.gamehall");
        // Only the target is checked, so whatever checkInstalledOrPrompt returns is forwarded.
        if (unityTarget != null) {
            SingleAPI.sendMessageToUnity(unityTarget, result);
        }
    }
}
