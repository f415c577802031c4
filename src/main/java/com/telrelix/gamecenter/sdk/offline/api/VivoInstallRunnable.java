/*
 * Picks a prompt from the saved config value: an install prompt when the file named after that
 * value exists in StoragePaths.appDir and parses as a package, otherwise a download prompt. A
 * stale value, meaning empty or pointing to a missing or unreadable file, is reset to "" before
 * the download prompt appears.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.telrelix.gamecenter.sdk.offline.ui.dialogs.ConfirmDialog;
import com.telrelix.gamecenter.sdk.offline.util.FileUtils;
import com.telrelix.gamecenter.sdk.offline.util.StoragePaths;

import java.io.File;

final class VivoInstallRunnable implements Runnable {
    private final Activity activity;

    VivoInstallRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String savedUrl = SdkAPI.getConfig("com.vivo.game");
        if (TextUtils.isEmpty(savedUrl)) {
            // TextUtils.isEmpty is true for both null and "", so a null read is also written back
            // as an explicit empty entry.
            SdkAPI.saveConfig("com.vivo.game", "");
        } else {
            // Offer to install an already downloaded, valid package
            File file = new File(StoragePaths.appDir, FileUtils.getFileName(savedUrl));
            if (file.exists()) {
                PackageInfo packageArchiveInfo = this.activity.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 1);
                // A null archive info means the file could not be parsed as a package, and a
                // version code of 0 or less is treated as unusable as well.
                if (packageArchiveInfo != null && packageArchiveInfo.versionCode > 0) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this.activity, "vivo官方游戏中心已下载完成，是否立即安装？");
                    confirmDialog.setCallback(new VivoInstallConfirmListener(this, this.activity, file));
                    confirmDialog.show();
                    return;
                }
            }
            SdkAPI.saveConfig("com.vivo.game", "");
        }
        ConfirmDialog confirmDialog2 = new ConfirmDialog(this.activity, "安装vivo官方游戏中心，更多免费礼包等你拿！确定立即下载安装？");
        confirmDialog2.setCallback(new VivoDownloadListener(this, this.activity));
        confirmDialog2.show();
    }
}
