package com.telrelix.gamecenter.sdk.offline.account;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.models.ChatMessage;
import com.telrelix.gamecenter.sdk.offline.models.GameApp;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.api2.AppDetailApi;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

/**
 * Looks up the latest type-101 message and queues it once its app details are known.
 */
final class CheckThread extends Thread {
    final AdChecker owner;

    CheckThread(final AdChecker owner1) {
        owner = owner1;
    }

    @Override
    public final void run() {
        ChatMessage message = null;
        String token = null;
        UserInfo account = null;
        account = AccountAPI.getCurrentAccount();
        // With no current account, a null token is passed to the lookup.
        token = account != null ? account.download.path : null;
        message = owner.store.findAd(token);
        if (message != null) {
            if (message.type == 101) {
                // App details are cached by appId so the network lookup runs only once per app.
                GameApp entity = (GameApp) SdkGlobals.entryCache.get(message.appId);
                if (entity == null) {
                    AppDetailApi appDetailApi = new AppDetailApi(owner.context);
                    entity = appDetailApi.getAppDetail(message.appId);
                    if (entity != null)
                        SdkGlobals.entryCache.put(entity.appId, entity);
                }
                if (entity != null) {
                    SdkGlobals.pushMessage(message);
                    // The throttle timestamp advances only after a successful queue, so failures
                    // allow an immediate retry.
                    AdChecker.lastCheckTime = System.currentTimeMillis();
                }
                else
                    Logger.logInfo("debug","app is empty");
            }
        }
        else
        {
        	Logger.logInfo("debug","sms is empty");
        }
    }
}
