/*
 * Thread that uploads one fixed rank record to SdkAPI as a JSON string: score 10000, startTime
 * 22222, endTime 11111, type 1.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;

final class RankUploadThread extends Thread {
    final RankUploadClickListener listener;

    RankUploadThread(RankUploadClickListener rankUploadClickListener) {
        this.listener = rankUploadClickListener;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // Key names are sent exactly as written in this literal.
        SdkAPI.addRankData("{\"score\":10000,\"endTime\":11111,\"startTime\":22222,\"nickbname\":\"ssss\",\"type\":1}");
    }
}
