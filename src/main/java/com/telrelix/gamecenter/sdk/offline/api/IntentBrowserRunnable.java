/*
 * Builds and shows a BrowserDialog from the stored context and intent when run; because it shows a
 * dialog, it has to run on that context's UI thread, for example through runOnUiThread.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.content.Context;
import android.content.Intent;

import com.telrelix.gamecenter.sdk.offline.ui.brower.BrowserDialog;

final class IntentBrowserRunnable implements Runnable {
    private final Context context;
    private final Intent intent;

    IntentBrowserRunnable(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        new BrowserDialog(this.context, this.intent).show();
    }
}
