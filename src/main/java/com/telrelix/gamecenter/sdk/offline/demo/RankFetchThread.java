/*
 * Thread that requests rank data from SingleAPI with the fixed arguments 4 and 10 and a null third
 * argument. It discards whatever the call returns.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class RankFetchThread extends Thread {
    final RankFetchClickListener listener;

    RankFetchThread(RankFetchClickListener rankFetchClickListener) {
        this.listener = rankFetchClickListener;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        SingleAPI.getRankData(4, 10, null);
    }
}
