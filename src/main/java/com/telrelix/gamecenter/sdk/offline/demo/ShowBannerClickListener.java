/*
 * Click handler that shows the banner view through SdkAPI. It passes the MainTest activity itself,
 * not its context field.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;

final class ShowBannerClickListener implements View.OnClickListener {
    final MainTest activity;

    ShowBannerClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SdkAPI.showBannerView(this.activity);
    }
}
