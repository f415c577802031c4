/*
 * Starts a VivoDownloadThread when the download prompt shown by VivoInstallRunnable is confirmed,
 * passing itself and the activity so the thread can post its result to that activity's main
 * handler.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.app.Activity;

import com.telrelix.gamecenter.sdk.offline.ui.dialogs.ConfirmCallback;

final class VivoDownloadListener implements ConfirmCallback {
    final VivoInstallRunnable runnable;
    private final Activity activity;

    VivoDownloadListener(VivoInstallRunnable vivoInstallRunnable, Activity activity) {
        this.runnable = vivoInstallRunnable;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        new VivoDownloadThread(this, this.activity).start();
    }
}
