/*
 * Shows SingleAPI.halfAdDialog when onShow fires, so that field must already hold a dialog.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.ui.ad.AdShowListener;

final class BannerOpenedCallback implements AdShowListener {
    BannerOpenedCallback() {
    }

    @Override
    public final void onShow() {
        SingleAPI.halfAdDialog.show();
    }
}
