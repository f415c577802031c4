/*
 * When started, fetches a download description from the server's downloadApp endpoint, stores a
 * non-empty answer under the same config key that VivoInstallRunnable reads, and posts a
 * VivoDownloadTask with the raw answer to the activity's main handler.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.util.HttpClient;

final class VivoDownloadThread extends Thread {
    final VivoDownloadListener listener;
    private final Activity activity;

    VivoDownloadThread(VivoDownloadListener vivoDownloadListener, Activity activity) {
        this.listener = vivoDownloadListener;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String fetch = HttpClient.fetch(AdKeyUtil.server + "/appinfo/downloadApp?id=49663&package_name=com.vivo.game&token=YOUR_STORE_TOKEN&cfrom=24&version=10&cp=熊出没之熊大快跑");
        Log.d("debug", "debug" + fetch);
        if (!TextUtils.isEmpty(fetch)) {
            // Saving here lets a later VivoInstallRunnable read this value and derive the
            // downloaded file's name from it.
            SdkAPI.saveConfig("com.vivo.game", fetch);
        }
        // Posted even when the answer is null or empty, so VivoDownloadTask receives every
        // outcome.
        SdkAPI.getMainHandler(this.activity).post(new VivoDownloadTask(this, fetch, this.activity));
    }
}
