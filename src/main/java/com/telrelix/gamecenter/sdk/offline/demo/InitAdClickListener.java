/*
 * Click handler that asks SdkAPI to show the startup ad, passing an empty string as its only
 * argument.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;

final class InitAdClickListener implements View.OnClickListener {
    final MainTest activity;

    InitAdClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SdkAPI.showInitAd("");
    }
}
