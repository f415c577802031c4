/*
 * Builds the DownloadStore; storeType is set to 1 on every call, so createStore always returns a
 * new DownloadDao.
 */
package com.telrelix.gamecenter.sdk.offline.download;

import android.content.Context;

final class DownloadStoreFactory {
    private static int storeType;

    static {
    	storeType = 1;
    }

    public static DownloadStore createStore(Context context_) {
        storeType = 1;
        DownloadStore store = null;
        switch (storeType) {
            case 1:
                store = new DownloadDao(context_);
                break;
        }
        return store;
    }
}
