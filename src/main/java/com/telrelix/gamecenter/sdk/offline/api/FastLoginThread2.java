/*
 * On a background thread, fetches the ad configuration and then runs the fast login, so the login
 * begins only after fetchAdConfig returns.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.InitAdManager;

/**
 * Fetches ad config then performs fast login
 */
final class FastLoginThread2 extends Thread {
    
    @Override
    public final void run() {
        InitAdManager.getInstance(SdkGlobals.appContext).fetchAdConfig();
        SdkAPI.fastLogin();
    }
}
