package com.telrelix.gamecenter.sdk.offline.api;

public interface SdkCallback {
    /** Receives addRankDataJ's query result, on the worker thread. */
    void onResult(String result);
}
