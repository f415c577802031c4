/*
 * Runnable created by VivoDownloadThread that queues a download of an app package from the given
 * URL through DownloadNotifier. It then shows a centered toast whose text depends on the returned
 * status. Unlike the dialog-based listeners, it uses the held Activity as context rather than the
 * SDK's global context.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.app.Activity;
import com.telrelix.gamecenter.sdk.offline.models.PushItem;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.CustomToast;
import com.telrelix.gamecenter.sdk.offline.util.DownloadNotifier;

/**
 * Helper Runnable for Vivo download
 */
final class VivoDownloadTask implements Runnable {
    
    /**
     * Used both to obtain the DownloadNotifier and the CustomToast instances, so it must be a live
     * Activity when run executes.
     */
    private final Activity activity;
    private final String downloadUrl;
    final VivoDownloadThread outer;
    
    VivoDownloadTask(VivoDownloadThread vivoDownloadThread, String url, Activity activityRef) {
        outer = vivoDownloadThread;
        downloadUrl = url;
        activity = activityRef;
    }
    
    @Override
    public final void run() {
        PushItem pushItem = new PushItem();
        pushItem.priority = 0;
        pushItem.content = downloadUrl;
        pushItem.type = 1001;
        pushItem.title = "vivo官方游戏中心";
        pushItem.extra = "com.vivo.game";
        
        // Statuses 3 and 4 both show the in-progress text, and any other value shows the started
        // text.
        int status = DownloadNotifier.getInstance(activity).startDownload(pushItem);
        if (status == 4) {
            CustomToast.getInstance(activity).showCentered("正在下载~,请稍等！");
        } else if (status == 3) {
            CustomToast.getInstance(activity).showCentered("正在下载~,请稍等！");
        } else {
            CustomToast.getInstance(activity).showCentered("开始下载~,请稍等！");
        }
    }
}
