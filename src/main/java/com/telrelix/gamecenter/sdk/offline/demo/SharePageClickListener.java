/*
 * Click handler that opens the share page through SingleAPI with the fixed argument 1000. The
 * MainTest reference is not read.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class SharePageClickListener implements View.OnClickListener {
    final MainTest activity;

    SharePageClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SingleAPI.showSharePage(1000);
    }
}
