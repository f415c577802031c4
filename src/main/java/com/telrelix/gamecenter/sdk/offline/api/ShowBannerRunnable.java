/*
 * Shows the banner view over SdkGlobals.appContext, which must be an Activity for the cast to
 * succeed.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.app.Activity;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;

final class ShowBannerRunnable implements Runnable {
    ShowBannerRunnable() {
    }

    @Override
    public final void run() {
        SdkAPI.showBannerView((Activity) SdkGlobals.appContext);
    }
}
