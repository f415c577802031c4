/*
 * Runs one item's download on a background thread. It takes the callback from the notifier and
 * asks the DownloadManager for a task that saves the content URL into StoragePaths.appDir. It then
 * executes that task on this thread. Any exception is logged and ends the thread.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import com.telrelix.gamecenter.sdk.offline.download.DownloadCallback;
import com.telrelix.gamecenter.sdk.offline.download.DownloadManager;
import com.telrelix.gamecenter.sdk.offline.models.PushItem;

final class DownloadThread extends Thread {
    private final DownloadManager downloader;
    final DownloadNotifier notifier;
    private final PushItem task;

    DownloadThread(DownloadNotifier downloadNotifier, DownloadManager downloadManager, PushItem pushItem) {
        this.notifier = downloadNotifier;
        this.downloader = downloadManager;
        this.task = pushItem;
    }

    @Override
    public final void run() {
        DownloadManager downloadManager = this.downloader;
        PushItem pushItem = this.task;
        String str = StoragePaths.appDir;
        // Returns the listener already stored for this item's extra, if any, so progress goes to
        // the existing notification.
        DownloadCallback downloadCallback = this.notifier.getDownloadCallback(this.task);
        try {
            downloadManager.obtainTask(pushItem.content, str, downloadCallback).execute();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
