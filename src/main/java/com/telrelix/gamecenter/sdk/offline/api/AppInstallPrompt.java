/*
 * Builds and shows a confirm dialog asking the user to install an app, with an AppInstallListener
 * attached that starts the download if the user confirms. The product type chooses the title and
 * message text. The URL and package name pass through unchanged to the listener.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.ConfirmDialog;

/**
 * Helper Runnable for QQ Browser/Movie app installation
 */
final class AppInstallPrompt implements Runnable {
    
    private final String downloadUrl;
    private final String packageName;
    private final String productType;
    
    AppInstallPrompt(String type, String url, String pkg) {
        productType = type;
        downloadUrl = url;
        packageName = pkg;
    }
    
    @Override
    public final void run() {
        // Only "2" selects the second title and message pair; any other value keeps the defaults
        // set below.
        boolean isMovie = productType.equals("2");
        String title = "特权礼包";
        String message = "您未安装\"QQ浏览器\"，无法领取特权礼包，确定立即安装\"QQ浏览器\"领取特权礼包?";
        
        if (isMovie) {
            title = "礼包抽奖";
            message = "您未安装\"QQ电影票\"，无法进行礼包抽奖，确定立即安装\"QQ电影票\"参与礼包抽奖?";
        }
        
        ConfirmDialog dialog = new ConfirmDialog(SdkGlobals.appContext, message);
        dialog.setMessage(title);
        dialog.setCallback(new AppInstallListener(this, downloadUrl, productType, packageName));
        dialog.show();
    }
}
