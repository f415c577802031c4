/*
 * Logging front end whose methods print to stderr, stdout or Android's Log only while the static
 * enabled flag is true.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.util.Log;

public final class Logger {
	/**
	 * Starts true; nothing here changes it.
	 */
	private static boolean enabled = true;

	public static void logException(Exception e) {
		if (enabled)
			e.printStackTrace();
	}

	public static void printInfo(String msg) {
		if (enabled)
			System.out.println(msg);
	}

	public static void logInfo(String tag, String msg) {
		if (enabled)
			Log.i(tag, msg);
	}

	public static void logError(String tag, String msg) {
		if (enabled)
			Log.e(tag, msg);
	}
	
	public static void logDebug(String tag, String msg) {
		if (enabled)
			Log.d(tag, msg);
	}
}
