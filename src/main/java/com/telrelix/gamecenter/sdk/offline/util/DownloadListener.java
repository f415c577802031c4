/*
 * Receives the callbacks of one download and turns them into notifications through the shared
 * DownloadNotifier. The constructor registers the listener in the notifier's tasks map under the
 * item's extra, so later lookups reuse it. Progress updates are throttled. On finish the file is
 * checked as an APK: a valid one goes to the installer, any other is deleted, and the finished
 * notification is shown in both cases.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.content.pm.PackageInfo;

import com.telrelix.gamecenter.sdk.offline.download.DownloadCallback;
import com.telrelix.gamecenter.sdk.offline.download.DownloadProgress;
import com.telrelix.gamecenter.sdk.offline.models.PushItem;

import java.io.File;

final class DownloadListener implements DownloadCallback {
    final DownloadNotifier notifier;
    private PushItem task = null;
    /**
     * Time of the last progress notification in ms; the starting 0 lets the first update through.
     */
    private long lastUpdateTime = 0;

    public DownloadListener(DownloadNotifier downloadNotifier, PushItem pushItem) {
        this.notifier = downloadNotifier;
        this.task = pushItem;
        downloadNotifier.tasks.put(pushItem.extra, this);
    }

    @Override
    public final void onPause() {
        Logger.logDebug("debug", "pause");
    }

    @Override
    public final void onUpdate(DownloadProgress downloadProgress) {
        // refresh the notification at most once per second
        if (System.currentTimeMillis() - this.lastUpdateTime > 1000) {
            // The value is a fraction, not a percentage: 512 of 2048 bytes gives 0.25, which
            // percentFormat shows as "25.0%". Float math keeps it from truncating to 0. A fileSize
            // of 0 gives Infinity or NaN.
            float f = downloadProgress.downloadedLength * 1.0f / downloadProgress.fileSize;
            String format = this.notifier.percentFormat.format(f);
            this.notifier.updateProgressNotification(this.task.type, format);
            this.lastUpdateTime = System.currentTimeMillis();
            Logger.logDebug("debug", format);
        }
    }

    @Override
    public final void onError() {
        Logger.logDebug("debug", "error");
    }

    @Override
    public final void onStart() {
        this.notifier.showStartNotification(this.task.type);
    }

    @Override
    public final void onFinish() {
        // This path must match where the download wrote the file: StoragePaths.appDir plus the
        // file name taken from the item's content URL.
        File file = new File(StoragePaths.appDir, FileUtils.getFileName(this.task.content));
        if (file.exists()) {
            PackageInfo packageArchiveInfo = this.notifier.context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
            // A file the package manager cannot parse, or one without a positive versionCode, is
            // deleted instead of installed.
            if (packageArchiveInfo == null || packageArchiveInfo.versionCode <= 0) {
                file.delete();
            } else {
                ApkInstaller.installApkPath(this.notifier.context, file.getAbsolutePath());
            }
        }
        // Runs even when the file is missing or was just deleted, so the notification still
        // carries the path.
        this.notifier.showFinishedNotification(this.task.type, this.task.extra, file.getAbsolutePath());
    }
}
