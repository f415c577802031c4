/*
 * Static helpers that prepare local web pages, build request URLs and read app and channel ids.
 * Local pages are unzipped from an asset into the directory StorageUtils chooses, after the stored
 * web page record in AdPrefs is cleared. buildRequestUrl adds SdkGlobals values, locale, channel,
 * version and an account token to one URL. When no account is current it also starts a background
 * fast login. Several methods read SdkGlobals.appContext, which must be set first.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;

import com.telrelix.PaymentSdkV2.PaymentJoy;
import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.AdPrefs;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.config.AppConstants;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

public final class LocalPageHelper {
    private static final HashMap paramCache = new HashMap();

    public static String getChannelId(Context context) {
        return queryChannelId(context, "unknown");
    }

    public static String openLocalPage(Context context, String str, String str2) {
        // The path is the directory and str2 joined with no separator, so str2 must supply any
        // separator the directory lacks.
        String stringBuilder = new StringBuilder(String.valueOf(StorageUtils.getLocalPageDir(context))).append(str2).toString();
        new File(stringBuilder).exists();
        new AdPrefs().clearWebPage(context);
        // Unzips on every call, unlike loadLocalPage, which unzips only when the target file is
        // missing.
        FileUtils.unzipAssets(context, str, StorageUtils.getLocalPageDir(context));
        return "file://" + stringBuilder;
    }

    private static String appendParam(String str, String str2, String str3) {
        if (!str.endsWith("&") && !str.endsWith("?")) {
            str = new StringBuilder(String.valueOf(str)).append("&").toString();
        }
        return new StringBuilder(String.valueOf(str)).append(str2).append("=").append(str3).toString();
    }

    public static void openInStore(Context context, String str) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        intent.setPackage("com.android.vending");
        PendingIntent.getActivity(context, 0, intent, 0);
        // There is no FLAG_ACTIVITY_NEW_TASK here, so the caller must pass an activity context.
        context.startActivity(intent);
    }

    public static void loadLocalPage(Context context, WebView webView, String str, String str2) {
        String stringBuilder = new StringBuilder(String.valueOf(StorageUtils.getLocalPageDir(context))).append(str2).toString();
        File file = new File(stringBuilder);
        try {
            FileMd5.md5File(file);
        } catch (IOException e) {
            Logger.logException(e);
        }
        if (!file.exists()) {
            new AdPrefs().clearWebPage(context);
            FileUtils.unzipAssets(context, str, StorageUtils.getLocalPageDir(context));
            Logger.logDebug("debug", "unpkg " + str);
        }
        webView.loadUrl("file:///" + stringBuilder);
    }

    public static boolean isNotEmpty(String str) {
        // null and "" count as empty; a string of only spaces does not.
        if (str == null || "".equals(str)) {
            return false;
        }
        return true;
    }

    public static String getAppId(Context context) {
        String gameid = null;
        try {
            Logger.logDebug("debug", "start get app id ");
            // If PaymentJoy throws, the result stays null.
            gameid = PaymentJoy.getgameid(context);
            Logger.logDebug("debug", "appId is :" + gameid + " -- ");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("debug", "getAppId" + e.toString());
        }
        return gameid;
    }

    /**
     * str appears only in log messages. The id itself comes from PaymentJoy.getcid and is null
     * when that call throws.
     */
    private static String queryChannelId(Context context, String str) {
        String str2 = null;
        try {
            Logger.logDebug("debug", "start get channel id " + str);
            str2 = PaymentJoy.getcid(context);
            Logger.logDebug("debug", "channelId is :" + str2 + " -- " + str);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("debug", "getchannelId url:" + str + e.toString());
        }
        return str2;
    }

    public static String buildRequestUrl(String str) {
        // Makes sure a "?" exists, so the first pair joins right after it. If the URL already has
        // parameters after "?", new pairs join with "&".
        if (!str.contains("?")) {
            str = new StringBuilder(String.valueOf(str)).append("?").toString();
        }
        // Query order: appid, api, language, country, then channel_id, version, versionCode and
        // token.
        String appendParam = appendParam(appendParam(appendParam(appendParam(str, "appid", String.valueOf(SdkGlobals.appId)), "api", String.valueOf(AppConstants.sdkIndex)), "language", Locale.getDefault().getLanguage()), "country", Locale.getDefault().getCountry());
        // The partly built URL goes to queryChannelId only for its log text. A failed version
        // lookup adds "" and -1.
        String appendParam2 = appendParam(appendParam(appendParam(appendParam, "channel_id", queryChannelId(SdkGlobals.appContext, appendParam)), "version", getVersionName(SdkGlobals.appContext)), "versionCode", String.valueOf(getVersionCode(SdkGlobals.appContext)));
        UserInfo currentAccount = AccountAPI.getCurrentAccount();
        String token;
        if (currentAccount != null) {
            // The token value is the account's download.path. Without a current account, the last
            // login record is used instead, or "" if there is none.
            token = currentAccount.download.path;
        } else {
            token = AccountAPI.getLastLoginRecord(SdkGlobals.appContext) == null ? "" : AccountAPI.getLastLoginRecord(SdkGlobals.appContext).download.path;
            // no logged-in account: log in in the background
            new FastLoginThread().start();
        }
        return appendParam(appendParam2, "token", token);
    }

    public static boolean isMarketAvailable(Context context) {
        return ApkInstaller.isAppInstalled(context, "com.android.vending");
    }

    public static final String getVersionName(Context context) {
        String str;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flag 1 is GET_ACTIVITIES. Any failure is logged and gives "".
            str = packageManager.getPackageInfo(context.getPackageName(), 1).versionName;
        } catch (Exception e) {
            Logger.logException(e);
            str = "";
        }
        return str;
    }

    public static final int getVersionCode(Context context) {
        int i;
        PackageManager packageManager = context.getPackageManager();
        try {
            i = packageManager.getPackageInfo(context.getPackageName(), 1).versionCode;
        } catch (Exception e) {
            Logger.logException(e);
            // -1 marks a failed lookup.
            i = -1;
        }
        return i;
    }
}
