package com.telrelix.gamecenter.sdk.offline.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.models.PushItem;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Package checks, APK download and install, and app launches.
 */
public final class ApkInstaller {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /** Opens the system installer on the APK file at path. */
    public static void installApkPath(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Copies an APK out of the assets into the app download folder and installs it. */
    public static void install(Context context, String assetApk) {
        try {
            if (StoragePaths.appDir == null) {
                StoragePaths.init(context);
            }
            FileUtils.makeDirs(StoragePaths.appDir);
            File file = new File(StoragePaths.appDir, assetApk);
            InputStream in = context.getAssets().open(assetApk);
            FileOutputStream out = new FileOutputStream(file);
            HttpClient.copy(in, out);
            out.close();
            in.close();
            installApkPath(context, file.getAbsolutePath());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /** Downloads the APK with a progress notification; the install is offered when it is done. */
    public static void downloadApk(Context context, String url) {
        if (StoragePaths.appDir == null) {
            StoragePaths.init(context);
        }
        PushItem item = new PushItem();
        item.type = url.hashCode();
        item.content = url;
        item.extra = url;
        DownloadNotifier.getInstance(context).startDownload(item);
    }

    public static void launchApp(String packageName, Context context) {
        installApkWithToken(packageName, context, null);
    }

    /** Launches an installed app, handing it the extras (such as a login token protocol). */
    public static void installApkWithToken(String packageName, Context context, Bundle extras) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Launches the game with the current account's token so it logs in with it. */
    public static void startGameLogin(Context context, String packageName) {
        UserInfo user = AccountAPI.getCurrentAccount();
        String token = user != null && user.download != null ? user.download.path : null;
        installApkWithToken(packageName, context, ProtocolBundle.buildTokenBundle(token, user != null ? user.userId : 0, 0));
    }
}
