/*
 * Click handler that writes the current account, as the JSON string returned by SingleAPI, to the
 * log under the "debug" tag.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.util.Log;
import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class AccountLogClickListener implements View.OnClickListener {
    final MainTest activity;

    AccountLogClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Log.i("debug", SingleAPI.getCurrentAccountJson());
    }
}
