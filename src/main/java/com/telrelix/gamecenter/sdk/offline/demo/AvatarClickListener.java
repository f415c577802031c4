/*
 * Click handler that looks up the current account. When one exists, it starts an AvatarLoadThread
 * to fetch the avatar on a separate thread.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;

final class AvatarClickListener implements View.OnClickListener {
    final MainTest activity;

    AvatarClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserInfo currentAccount = AccountAPI.getCurrentAccount();
        // With no current account, no thread is started and the click has no effect.
        if (currentAccount != null) {
            new AvatarLoadThread(this, currentAccount).start();
        }
    }
}
