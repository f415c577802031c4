/*
 * Runs SingleAPI.fastLogin on its own thread so the caller does not wait for it.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class FastLoginThread extends Thread {
    FastLoginThread() {
    }

    @Override
    public final void run() {
        SingleAPI.fastLogin();
    }
}
