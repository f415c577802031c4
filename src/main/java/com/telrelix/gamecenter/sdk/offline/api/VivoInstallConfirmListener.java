/*
 * On confirmation, hands the absolute path of the stored file to ApkInstaller.installApkPath with
 * the stored activity; VivoInstallRunnable registers it only once that file exists and parses as a
 * package with a positive version code.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.app.Activity;

import com.telrelix.gamecenter.sdk.offline.ui.dialogs.ConfirmCallback;
import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;

import java.io.File;

final class VivoInstallConfirmListener implements ConfirmCallback {
    final VivoInstallRunnable runnable;
    private final Activity activity;
    private final File file;

    VivoInstallConfirmListener(VivoInstallRunnable vivoInstallRunnable, Activity activity, File file) {
        this.runnable = vivoInstallRunnable;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onConfirm() {
        ApkInstaller.installApkPath(this.activity, this.file.getAbsolutePath());
    }
}
