package com.telrelix.gamecenter.sdk.offline.account;

import android.os.Handler;
import android.os.Message;

/**
 * Every message falls through to the default case, so it has no effect.
 */
final class CheckHandler extends Handler {
    final AdChecker owner;

    CheckHandler(final AdChecker owner1) {
        owner = owner1;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            default:
                break;
        }
    }
}
