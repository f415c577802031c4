/*
 * Click handler that opens the team detail view through SingleAPI with the fixed argument 1. The
 * MainTest reference is not read.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class TeamDetailClickListener implements View.OnClickListener {
    final MainTest activity;

    TeamDetailClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SingleAPI.showTeamDetail(1);
    }
}
