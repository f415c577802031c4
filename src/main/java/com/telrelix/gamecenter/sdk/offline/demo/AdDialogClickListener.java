/*
 * Click handler that asks SingleAPI to show the ad dialog. It passes the owning MainTest's context
 * field and null as the second argument.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class AdDialogClickListener implements View.OnClickListener {
    final MainTest activity;

    AdDialogClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SingleAPI.showAdDialog(this.activity.context, null);
    }
}
