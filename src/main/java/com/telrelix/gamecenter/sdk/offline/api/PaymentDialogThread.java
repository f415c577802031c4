/*
 * Looks up the current account and, if there is one, fetches an AppResponse for its download path,
 * picks an image URL and hands the response to EnergyDialogRunnable on the UI thread. Failures go
 * to the optional BannerActionListener instead: onPause when no response comes back, onStart when
 * the image can't be loaded. With no current account nothing happens and the listener is never
 * called.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.app.Activity;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.ItemApi;
import com.telrelix.gamecenter.sdk.offline.models.AppResponse;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;
import com.telrelix.gamecenter.sdk.offline.ui.callbacks.BannerActionListener;
import com.telrelix.gamecenter.sdk.offline.util.ImageLoader;

final class PaymentDialogThread extends Thread {
    private final BannerActionListener listener;

    PaymentDialogThread(BannerActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        UserInfo currentAccount = AccountAPI.getCurrentAccount();
        if (currentAccount != null) {
            AppResponse appResponse = new ItemApi(SdkGlobals.appContext).getUserSession(currentAccount.download.path);
            if (appResponse != null) {
                // A null or empty screenshot URL falls back to the app's icon URL.
                String str = appResponse.app.screenShotUrls;
                if (str == null || "".equals(str)) {
                    str = appResponse.app.iconUrl;
                }
                // The dialog is shown only once its image could be loaded
                if (new ImageLoader(SdkGlobals.appContext).loadIcon(str) != null) { // shown on the UI thread, as every other dialog
                    ((Activity) SdkGlobals.appContext).runOnUiThread(new EnergyDialogRunnable(appResponse, this.listener));
                } else if (this.listener != null) {
                    this.listener.onStart();
                }
            } else if (this.listener != null) {
                this.listener.onPause();
            }
        }
    }
}
