/*
 * Click handler that opens the bear activity page through SdkAPI. It ignores both the clicked view
 * and the stored MainTest reference.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;

final class BearPageClickListener implements View.OnClickListener {
    final MainTest activity;

    BearPageClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SdkAPI.showBearActivityPage();
    }
}
