/*
 * Click handler that triggers SdkAPI's location request. No result is read here, and the MainTest
 * reference is not used.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;

final class LocateClickListener implements View.OnClickListener {
    final MainTest activity;

    LocateClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SdkAPI.locationByBaidu();
    }
}
