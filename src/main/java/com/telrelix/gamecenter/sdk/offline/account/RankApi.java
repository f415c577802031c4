package com.telrelix.gamecenter.sdk.offline.account;

import android.content.Context;
import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.models.Download;
import com.telrelix.gamecenter.sdk.offline.models.ErrorInfo;
import com.telrelix.gamecenter.sdk.offline.api2.ScoreApi;

/**
 * Thin wrapper over ScoreApi for rank queries and score submission.
 */
public final class RankApi {
    private Context context = null;
    private ScoreApi rankDb = null;

    public RankApi(final Context context1) {
        context = context1;
        rankDb = new ScoreApi(context);
    }

    /**
     * Delegates to getCityData with city, rtype and limit passed unchanged.
     */
    public final ErrorInfo getRankData(final Download download, final int city, final int rtype, final int limit) {
    	Log.i("Unity","enter getRankData");
        return rankDb.getCityData(download, city, rtype, limit);
    }

    public final ErrorInfo reportScore(final Download download, final String data) {
        return rankDb.reportScore(download, data);
    }

    public final ErrorInfo submitBossScore(final Download download, final String bossCode, final int score, final int hp, final int operation, final int shot) {
        return rankDb.submitBossScore(download, bossCode, score, hp, operation, shot);
    }
}
