/*
 * Confirm callback for QQBrowserGiftPrompt's dialog. It builds a PushItem whose content is a fixed
 * APK path on the configured server and gives it to DownloadNotifier.startDownload, then shows a
 * status-dependent dialog. Unlike AppInstallListener, the address, title and package are fixed
 * rather than passed in.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.models.PushItem;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.ConfirmCallback;
import com.telrelix.gamecenter.sdk.offline.util.DownloadNotifier;

/**
 * Confirm callback for QQ Browser download
 */
final class QQBrowserGiftListener implements ConfirmCallback {
    
    final QQBrowserGiftPrompt outer;
    
    QQBrowserGiftListener(QQBrowserGiftPrompt prompt) {
        outer = prompt;
    }
    
    @Override
    public final void onConfirm() {
        PushItem pushItem = new PushItem();
        pushItem.priority = 0;
        // The address is AdKeyUtil.server followed directly by the fixed path, so the server value
        // supplies scheme and host.
        pushItem.content = AdKeyUtil.server + "/file/com.tencent.mtt.apk";
        pushItem.type = 1001;
        pushItem.title = "QQ浏览器";
        pushItem.extra = "com.tencent.mtt";
        
        // Status 3 shows the install-started text, while 4 and all other values show the
        // download-started text.
        int status = DownloadNotifier.getInstance(SdkGlobals.appContext).startDownload(pushItem);
        if (status == 4) {
            SdkAPI.showDialog("开始下载~,请稍等！");
        } else if (status == 3) {
            SdkAPI.showDialog("开始安装~,请稍等！");
        } else {
            SdkAPI.showDialog("开始下载~,请稍等！");
        }
    }
}
