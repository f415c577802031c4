/*
 * Static helpers for MD5 hashing, checking storage state and the foreground task, and handing a
 * link to the store app. md5 returns a lowercase hex digest. isVendingInstalled and openInMarket
 * both target the "com.android.vending" package, so the first is the check to make before the
 * second. isVendingInstalled reads SdkGlobals.appContext, which must be set first.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;

import java.security.MessageDigest;

public final class AppUtils {
    public static String md5(String str) {
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // Each char keeps only its low 8 bits. For ASCII input this matches hashing the ASCII
        // bytes, but higher characters lose their upper bits.
        char[] charArray = str.toCharArray();
        byte[] bArr = new byte[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            bArr[i] = (byte) charArray[i];
        }
        byte[] digest = instance.digest(bArr);
        StringBuffer stringBuffer = new StringBuffer();
        for (byte b : digest) {
            // The mask turns the signed byte into 0..255. Values below 16 get a leading zero, so
            // every byte gives two hex digits: 0x0A becomes "0a".
            int i2 = b & 255;
            if (i2 < 16) {
                stringBuffer.append("0");
            }
            stringBuffer.append(Integer.toHexString(i2));
        }
        return stringBuffer.toString();
    }

    public static final boolean isExternalStorageMounted() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        return "mounted".equals(Environment.getExternalStorageState());
    }

    public static boolean isTopActivity(Context context, String str) {
        context.getPackageManager();
        // Looks only at the most recent task, taken with getRunningTasks(1).get(0), and compares
        // the package of its top activity with str.
        return ((ActivityManager.RunningTaskInfo) ((ActivityManager) context.getSystemService("activity")).getRunningTasks(1).get(0)).topActivity.getPackageName().equals(str);
    }

    public static boolean isVendingInstalled() {
        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES. A failed lookup, such as
            // NameNotFoundException, is caught and reported as not installed.
            if (SdkGlobals.appContext.getPackageManager().getPackageInfo("com.android.vending", 1) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean openInMarket(Context context, String str) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            intent.setPackage("com.android.vending");
            // NEW_TASK lets the start work from a non-activity context. Any failure, such as no
            // app handling the URI, returns false.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
