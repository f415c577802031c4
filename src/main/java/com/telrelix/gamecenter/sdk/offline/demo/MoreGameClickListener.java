/*
 * Click handler that opens the more-games view through SingleAPI. Neither the clicked view nor the
 * MainTest reference is used.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class MoreGameClickListener implements View.OnClickListener {
    final MainTest activity;

    MoreGameClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SingleAPI.showMoreGame();
    }
}
