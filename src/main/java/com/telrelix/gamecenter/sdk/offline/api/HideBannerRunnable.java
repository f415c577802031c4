/*
 * Calls SdkAPI.hideBannerView on whichever thread executes this runnable.
 */
package com.telrelix.gamecenter.sdk.offline.api;

final class HideBannerRunnable implements Runnable {
    HideBannerRunnable() {
    }

    @Override
    public final void run() {
        SdkAPI.hideBannerView();
    }
}
