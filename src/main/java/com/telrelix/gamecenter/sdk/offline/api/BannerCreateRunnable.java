/*
 * Replaces SingleAPI.halfAdDialog with a new AdDialog and requests its ad.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.ui.ad.AdDialog;

final class BannerCreateRunnable implements Runnable {
    BannerCreateRunnable() {
    }

    @Override
    public final void run() {
        // The dialog goes into the static field before the request, because the callback shows
        // whatever dialog that field holds when onShow fires.
        SingleAPI.halfAdDialog = new AdDialog(SdkGlobals.appContext, false, null);
        SingleAPI.halfAdDialog.requestAd(new BannerCreateCallback(this));
    }
}
