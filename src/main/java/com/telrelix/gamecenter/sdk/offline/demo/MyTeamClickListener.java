/*
 * Click handler that opens the player's team view through SingleAPI. The stored MainTest reference
 * is not read.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class MyTeamClickListener implements View.OnClickListener {
    final MainTest activity;

    MyTeamClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SingleAPI.showMyTeam();
    }
}
