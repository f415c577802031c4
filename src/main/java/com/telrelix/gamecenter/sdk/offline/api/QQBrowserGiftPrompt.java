/*
 * Shows a fixed-text confirm dialog offering to download an app to claim a gift. A
 * QQBrowserGiftListener is attached to start the download when the user confirms.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.ConfirmDialog;

/**
 * Helper Runnable for QQ Browser gift prompt
 */
final class QQBrowserGiftPrompt implements Runnable {
    
    @Override
    public final void run() {
        ConfirmDialog dialog = new ConfirmDialog(
                SdkGlobals.appContext,
                "您未安装QQ浏览器，无法领取特权礼包，确定下载QQ浏览器领取礼包?"
        );
        dialog.setMessage("特权礼包");
        dialog.setCallback(new QQBrowserGiftListener(this));
        dialog.show();
    }
}
