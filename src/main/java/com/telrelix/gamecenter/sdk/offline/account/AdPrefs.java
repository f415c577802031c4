package com.telrelix.gamecenter.sdk.offline.account;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.util.StorageHelper;

/**
 * Preferences keys are suffixed with the ad key, scoping stored values to that key.
 */
public final class AdPrefs {
    String adKey = AdKeyUtil.getKey();

    public final String getShowAd(final Context context) {
        return StorageHelper.getValue(context, "adpic_" + adKey, "show_ad");
    }

    public final void saveWebPage(final Context context, final String value) {
        StorageHelper.saveValue(context, "webpage_" + adKey, "web_page", value);
    }

    public final String loadWebPage(final Context context) {
        return StorageHelper.getValue(context, "webpage_" + adKey, "web_page");
    }

    public final void clearWebPage(final Context context) {
        StorageHelper.removeValue(context, "webpage_" + adKey, "web_page");
    }
}
