/*
 * Chooses the local web page directory: AppConstants.webPageDir under external storage when that
 * is mounted, otherwise under /data/data/<package>. The path has no trailing separator unless
 * webPageDir ends with one.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.content.Context;
import android.os.Environment;

import com.telrelix.gamecenter.sdk.offline.config.AppConstants;

public final class StorageUtils {
    public static String getLocalPageDir(Context context) {
        String str = AppConstants.webPageDir;
        return AppUtils.isExternalStorageMounted() ? new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath())).append("/").append(str).toString() : "/data/data/" + context.getPackageName() + "/" + str;
    }
}
