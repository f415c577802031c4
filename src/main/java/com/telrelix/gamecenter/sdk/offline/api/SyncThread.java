/*
 * Once started, runs AccountBiz.fastLogin with the app context on this thread, returning nothing
 * to its caller.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.AccountBiz;

final class SyncThread extends Thread {
    SyncThread() {
    }

    @Override
    public final void run() {
        new AccountBiz(SdkGlobals.appContext).fastLogin();
    }
}
