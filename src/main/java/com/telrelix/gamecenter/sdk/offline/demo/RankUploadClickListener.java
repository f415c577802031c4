/*
 * Click handler that starts a RankUploadThread, so the rank upload runs on a new thread instead of
 * the clicking one.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

final class RankUploadClickListener implements View.OnClickListener {
    final MainTest activity;

    RankUploadClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        new RankUploadThread(this).start();
    }
}
