/*
 * Click handler that opens the friends dialog through SingleAPI. Neither the clicked view nor the
 * stored MainTest reference is used.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class FriendsDialogClickListener implements View.OnClickListener {
    final MainTest activity;

    FriendsDialogClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SingleAPI.showFriendsDialog();
    }
}
