package com.telrelix.gamecenter.sdk.offline.account;

import android.content.Context;
import android.os.Handler;

import com.telrelix.gamecenter.sdk.offline.config.AdConst;

/**
 * Starts a background ad check, rate-limited to one per AdConst.checkInterval seconds.
 */
public final class AdChecker {
    Context context = null;

    static long lastCheckTime = -1;

    MsgQuery store = null;

    private boolean enabled = true;

    private Handler handler = new CheckHandler(this);

    public AdChecker(final Context context1) {
        context = context1;
        store = new MsgQuery(context);
    }

    public final void checkAd() {
        final long now = System.currentTimeMillis();
        // The interval is in seconds, so it is converted to milliseconds; for example, 60 becomes
        // 60000.
        if ((now - lastCheckTime) >= (AdConst.checkInterval * 1000))
            new CheckThread(this).start();
    }
}
