/*
 * Runnable whose run shows the SDK banner dialog using the context held in SdkGlobals.appContext.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;

final class ShowBannerDialogRunnable implements Runnable {
    ShowBannerDialogRunnable() {
    }

    @Override
    public final void run() {
        SdkAPI.showBannerDialog(SdkGlobals.appContext);
    }
}
