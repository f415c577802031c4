/*
 * Click handler that starts a RankFetchThread, so the rank request runs on a new thread instead of
 * the clicking one.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.view.View;

final class RankFetchClickListener implements View.OnClickListener {
    final MainTest activity;

    RankFetchClickListener(MainTest mainTest) {
        this.activity = mainTest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        new RankFetchThread(this).start();
    }
}
