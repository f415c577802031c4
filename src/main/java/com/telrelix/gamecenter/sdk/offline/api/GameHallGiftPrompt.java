/*
 * Shows a confirm dialog asking the user to install a game hall app to claim a gift. If the user
 * confirms, a GameHallInstallListener installs a named APK file.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.ConfirmDialog;

/**
 * Prompt for GameHall gift
 */
final class GameHallGiftPrompt implements Runnable {
    
    @Override
    public final void run() {
        ConfirmDialog dialog = new ConfirmDialog(
                SdkGlobals.appContext,
                "您未安装\"中国移动和游戏大厅\"，无法领取尊享礼包，确定立即安装\"和游戏大厅\"领取尊享礼包?"
        );
        dialog.setMessage("特权礼包");
        dialog.setCallback(new GameHallInstallListener(this));
        dialog.show();
    }
}
