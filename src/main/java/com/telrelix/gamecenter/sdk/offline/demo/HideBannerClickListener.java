/*
 * Click handler that hides the banner view through SdkAPI. Neither the clicked view nor the stored
 * MainTest reference is used.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;

final class HideBannerClickListener implements View.OnClickListener {
    final MainTest activity;

    HideBannerClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SdkAPI.hideBannerView();
    }
}
