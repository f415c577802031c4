/*
 * Starts downloads of pushed items and keeps their status bar notifications. startDownload picks
 * one route: a market link, reuse of an APK already downloaded, a task already running, or a new
 * DownloadThread. The thread gets a DownloadListener from getDownloadCallback. That listener calls
 * showStartNotification, updateProgressNotification and showFinishedNotification, using the item's
 * type as the notification id. The singleton holds the first context it is given, the progress
 * notifications by id, and the listeners keyed by the item's extra.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.download.DownloadCallback;
import com.telrelix.gamecenter.sdk.offline.download.DownloadManager;
import com.telrelix.gamecenter.sdk.offline.models.PushItem;
import com.telrelix.gamecenter.sdk.offline.ui.NotificationActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;

public final class DownloadNotifier {
    /**
     * Created by the first getInstance call; the context passed to later calls is ignored.
     */
    private static DownloadNotifier instance;
    Context context = null;
    /**
     * Progress notifications by id, kept so later updates edit the same Notification object.
     */
    SparseArray notifications = new SparseArray();
    NotificationManager notificationManager;
    DecimalFormat percentFormat;
    /**
     * Listeners keyed by PushItem.extra; each DownloadListener adds itself here when built.
     */
    HashMap tasks = new HashMap();

    private DownloadNotifier(Context context2) {
        this.notificationManager = (NotificationManager) context2.getSystemService("notification");
        this.context = context2;
        // Formats a fraction as a percentage with one or two decimals: 0.5 gives "50.0%" and
        // 0.1234 gives "12.34%".
        this.percentFormat = new DecimalFormat("0.0#%");
    }

    DownloadCallback getDownloadCallback(PushItem pushItem) {
        // Reuses the listener already stored for the same extra; otherwise the new listener
        // registers itself in tasks.
        return this.tasks.containsKey(pushItem.extra) ? (DownloadCallback) this.tasks.get(pushItem.extra) : new DownloadListener(this, pushItem);
    }

    public static DownloadNotifier getInstance(Context context2) {
        if (instance == null) {
            instance = new DownloadNotifier(context2);
        }
        return instance;
    }

    void showStartNotification(int id) {
        String localizedString = LocalizeUtil.getLocalizedString(this.context, "lab_download_notic_tittle");
        Notification notification = new Notification(android.R.drawable.stat_sys_download, "开始下载 0%", System.currentTimeMillis());
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.tickerText = localizedString + "下载开始";
        Intent intent = new Intent();
        // The content intent wraps an empty Intent.
        PendingIntent activity = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(this.context, localizedString + "下载开始", "当前进度 0%", activity);
        // Posting under the same id replaces any notification already shown with that id.
        this.notificationManager.notify(id, notification);
    }

    void updateProgressNotification(int id, String progress) {
        // The first update for an id builds and caches a notification. Later updates only refresh
        // its text and keep the original content intent.
        Notification notification = (Notification) this.notifications.get(id);
        String localizedString = LocalizeUtil.getLocalizedString(this.context, "lab_download_notic_tittle");
        if (notification == null) {
            notification = new Notification(android.R.drawable.stat_sys_download, "下载", System.currentTimeMillis());
            // Auto-cancel removes the notification when the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.tickerText = localizedString + "正在下载";
            Intent intent = new Intent();
            PendingIntent activity = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setLatestEventInfo(this.context, localizedString + "正在下载", "当前进度 : " + progress, activity);
            this.notifications.put(id, notification);
        } else {
            notification.setLatestEventInfo(this.context, localizedString + "正在下载", "当前进度 : " + progress, notification.contentIntent);
        }
        this.notificationManager.notify(id, notification);
    }

    void showFinishedNotification(int id, String packageName, String path) {
        // Drops the cached progress notification, so a later download with the same id starts
        // fresh.
        this.notifications.remove(id);
        String localizedString = LocalizeUtil.getLocalizedString(this.context, "lab_download_notic_tittle");
        Notification notification = new Notification(android.R.drawable.stat_sys_download_done, localizedString + "下载结束", System.currentTimeMillis());
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.tickerText = localizedString + "下载结束";
        Intent intent = new Intent(this.context, NotificationActivity.class);
        Bundle bundle = new Bundle();
        // These extras are what the tapped notification hands to NotificationActivity.
        bundle.putString("action", "install");
        bundle.putString("path", path);
        bundle.putString("package", packageName);
        bundle.putInt("id", id);
        intent.putExtras(bundle);
        // Using id as the request code keeps one PendingIntent per notification. With a shared
        // code, FLAG_UPDATE_CURRENT would overwrite the extras of other finished downloads.
        PendingIntent activity = PendingIntent.getActivity(this.context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(this.context, localizedString + "下载结束", "是否立即安装", activity);
        this.notificationManager.notify(id, notification);
    }

    /**
     * Returns 2 when opened in the market, 3 when an already downloaded package is installed,
     * 4 when the download is already running and 1 when a new download was started.
     */
    public final int startDownload(PushItem pushItem) {
        boolean z;
        if (pushItem.priority == 1) {
            boolean z2 = false;
            String str = pushItem.imageUrl;
            if (!TextUtils.isEmpty(str)) {
                z2 = str.trim().startsWith("market://") || str.trim().startsWith("https://");
            }
            z = z2;
        } else {
            z = false;
        }
        // The market route needs the store app. Without it, even a market link falls through to
        // the download path.
        if (z && AppUtils.isVendingInstalled()) {
            AppUtils.openInMarket(this.context, pushItem.imageUrl);
            return 2;
        }
        try {
            File file = new File(StoragePaths.appDir, FileUtils.getFileName(pushItem.content));
            // getPackageArchiveInfo returns null for a file it cannot parse. The exception that
            // follows lands in the catch, and the code goes on to download again.
            if (file.exists() && this.context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0).versionCode > 0) {
                ApkInstaller.installApkPath(this.context, file.getAbsolutePath());
                return 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadManager instance2 = DownloadManager.getInstance(this.context);
        // Running tasks are keyed by the content URL, so a second start for the same URL returns 4
        // and no second thread starts.
        if (instance2.isTaskRunning(pushItem.content)) {
            return 4;
        }
        // The download runs off the caller's thread, so a return of 1 only means the download was
        // started.
        new DownloadThread(this, instance2, pushItem).start();
        return 1;
    }
}
