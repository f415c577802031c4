/*
 * Confirm callback for GameHallGiftPrompt's dialog. When the user accepts, it asks ApkInstaller to
 * install an APK chosen by a fixed file name, using the SDK's application context.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.ConfirmCallback;
import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;

/**
 * Confirm callback for GameHall installation
 */
final class GameHallInstallListener implements ConfirmCallback {
    
    final GameHallGiftPrompt outer;
    
    GameHallInstallListener(GameHallGiftPrompt prompt) {
        outer = prompt;
    }
    
    @Override
    public final void onConfirm() {
        ApkInstaller.install(SdkGlobals.appContext, "Emag_GameHallAndroid4_Signed.apk");
    }
}
