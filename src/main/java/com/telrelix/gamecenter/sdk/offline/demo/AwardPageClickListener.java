/*
 * Click handler that opens the award page through SingleAPI with the fixed argument 2. The
 * MainTest reference is stored but not read.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class AwardPageClickListener implements View.OnClickListener {
    final MainTest activity;

    AwardPageClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SingleAPI.showAwardPage(2);
    }
}
