/*
 * Handles messages on the Looper it was built with, choosing by message.what: codes 1 to 4 show
 * fixed texts through SdkAPI.showMessage, 6 and 9 show text carried in message.obj, 7 opens a
 * UserMsgDialog and 8 opens a GameAdDialog; any other code is dropped. Dialogs are created here,
 * so the Looper has to be one that may run UI.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.InitAdManager;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.GameAdDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialogs.UserMsgDialog;
import com.telrelix.gamecenter.sdk.offline.util.ApkInstaller;

import java.util.ArrayList;

final class SdkMessageHandler extends Handler {
    SdkMessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                SdkAPI.showMessage("分享成功");
                return;
            case 2:
                SdkAPI.showMessage("分享失败");
                return;
            case 3:
                SdkAPI.showMessage("网络异常");
                return;
            case 4:
                SdkAPI.showMessage("Token异常，请重新登录授权");
                return;
            case 6:
                // Any object works here, since toString is called on it; a null obj throws.
                SdkAPI.showMessage(message.obj.toString());
                return;
            case 7:
                Log.i("SdkAPI", "showUserMsg");
                new UserMsgDialog(SdkGlobals.appContext).show();
                return;
            case 8:
                // Without a network connection no ad dialog is shown and the message is only
                // logged.
                if (!ApkInstaller.isNetworkAvailable(SdkGlobals.appContext)) {
                    Log.i("SdkAPI", "GameAd no net");
                    return;
                }
                // Uses the ad list already held by the InitAdManager singleton; only a null or
                // empty list triggers the reload below.
                ArrayList adList = InitAdManager.getInstance(SdkGlobals.appContext).getAdList();
                if (adList != null && adList.size() > 0) {
                    new GameAdDialog(SdkGlobals.appContext, adList).show();
                    return;
                } else {
                    // Nothing in memory yet: load the ads and try once more
                    InitAdManager.getInstance(SdkGlobals.appContext).loadCachedAds();
                    ArrayList adList2 = InitAdManager.getInstance(SdkGlobals.appContext).getAdList();
                    // If the list is still empty after that one reload, the request ends with a
                    // log line and no dialog.
                    if (adList2 == null || adList2.size() <= 0) {
                        Log.i("SdkAPI", "GameAd no data");
                        return;
                    } else {
                        new GameAdDialog(SdkGlobals.appContext, adList2).show();
                        return;
                    }
                }
            case 9:
                // Unlike code 6, obj must be a String or null here, as the cast requires.
                SdkAPI.showMessage((String) message.obj);
                return;
            default:
                return;
        }
    }
}
