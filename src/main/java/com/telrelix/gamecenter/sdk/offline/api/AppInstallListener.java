/*
 * Handles the confirm button of the install dialog shown by AppInstallPrompt. It packs the
 * download address, a display title and the package name into a PushItem and hands it to
 * DownloadNotifier.startDownload. It then shows a dialog whose text depends on the returned
 * status. The product type string picks between two titles, matching the choice AppInstallPrompt
 * makes for its dialog text.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.models.PushItem;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.ConfirmCallback;
import com.telrelix.gamecenter.sdk.offline.util.DownloadNotifier;

/**
 * Confirm callback for app installation
 */
final class AppInstallListener implements ConfirmCallback {
    
    private final String downloadUrl;
    private final String productType;
    private final String packageName;
    final AppInstallPrompt outer;
    
    AppInstallListener(AppInstallPrompt prompt, String url, String type, String pkg) {
        outer = prompt;
        downloadUrl = url;
        productType = type;
        packageName = pkg;
    }
    
    @Override
    public final void onConfirm() {
        PushItem pushItem = new PushItem();
        pushItem.priority = 0;
        pushItem.content = downloadUrl;
        pushItem.type = 1001;
        // Type "2" selects the first title and any other value selects the second; a null
        // productType throws NullPointerException here.
        pushItem.title = productType.equals("2") ? "QQ电影票" : "QQ浏览器";
        pushItem.extra = packageName;
        
        // Status 3 selects the install-started message, while 4 and every other value select the
        // download-started message.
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
