/*
 * When started, fetches app detail 1100 through AppDetailApi, stores it in SdkGlobals.entryCache
 * under that same key, then passes it to SingleAPI.openGameboxOrDownload; a null detail leaves the
 * cache alone and opens nothing.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.models.GameApp;
import com.telrelix.gamecenter.sdk.offline.api2.AppDetailApi;

final class ProductLoadThread extends Thread {
    ProductLoadThread() {
    }

    @Override
    public final void run() {
        GameApp appDetail = new AppDetailApi(SdkGlobals.appContext).getAppDetail(1100);
        if (appDetail != null) {
            SdkGlobals.entryCache.put(1100, appDetail);
            SingleAPI.openGameboxOrDownload(SdkGlobals.appContext, appDetail);
        }
    }
}
