/*
 * Holds process-wide settings in mutable static fields and wraps reads and writes of values in the
 * private "base_config" shared preferences file. Each helper opens the preferences by that name,
 * so values written by putString or putInt are visible to getValue through the same file.
 */
package com.telrelix.gamecenter.sdk.offline.config;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdConst {
	public static int cacheVersion = -1;
	public static String cacheToken = null;
	public static int loginMode = 1;
	public static String userId = null;
	public static String channelCode = null;
	/** Least time between two ad checks, in seconds (AdChecker). */
	public static int checkInterval = 60;

    /**
     * Returns the empty string when the key is absent, otherwise the stored string.
     */
    public static String getValue(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("base_config", Context.MODE_PRIVATE);

        String value = "";
        if(prefs.contains(key)) {
            value = prefs.getString(key, null);
        }

        return value;
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences("base_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously before returning.
        editor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences("base_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }
}
