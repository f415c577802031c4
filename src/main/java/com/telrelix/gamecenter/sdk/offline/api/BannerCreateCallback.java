/*
 * Shows the shared SingleAPI.halfAdDialog when the ad request started by BannerCreateRunnable
 * calls onShow.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.ui.ad.AdShowListener;

final class BannerCreateCallback implements AdShowListener {
    final BannerCreateRunnable runnable;

    BannerCreateCallback(BannerCreateRunnable bannerCreateRunnable) {
        this.runnable = bannerCreateRunnable;
    }

    @Override
    public final void onShow() {
        SingleAPI.halfAdDialog.show();
    }
}
