/*
 * Once started, runs AccountBiz.autoLogin with the app context on this thread and reports no
 * result to any caller.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.AccountBiz;

final class CloseRecordThread extends Thread {
    CloseRecordThread() {
    }

    @Override
    public final void run() {
        new AccountBiz(SdkGlobals.appContext).autoLogin();
    }
}
