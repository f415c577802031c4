/*
 * Shows toasts from any thread by running them on the stored activity's UI thread. While no
 * activity is set, it only logs a warning.
 */
package com.h.a.z.u.util;

import android.app.Activity;
import android.util.Log;

public final class CommonUtil {
	public static Activity activity;
	public static void showToast(String message) {
		if (activity == null) {
			Log.w("CommonUtil", "The context is null, can't toast!");
		} else {
			final Runnable toastTask = new ToastRunnable(message);
			activity.runOnUiThread(toastTask);
		}
	}
}
