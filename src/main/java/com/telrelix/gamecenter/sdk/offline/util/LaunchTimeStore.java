/*
 * Records launch times in the private "configs" preferences: last_time on every launch, and
 * first_time with an is_first_login flag only while no first time is stored.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class LaunchTimeStore {
	public static long getFirstTime(Context context) {
		SharedPreferences configSP = context.getSharedPreferences("configs", Context.MODE_PRIVATE);
		// -1 means no launch has been recorded yet.
		return configSP.getLong("first_time", -1L);
	}

	public static void recordLaunch(Context context, long lastTime) {
		SharedPreferences.Editor editor = context.getSharedPreferences("configs", Context.MODE_PRIVATE).edit();
		editor.putLong("last_time", lastTime);
		// Any value not above zero counts as unset, so a stored 0 is also treated as a first
		// launch.
		if (getFirstTime(context) <= 0L) {
			editor.putBoolean("is_first_login", true);
			SharedPreferences.Editor firstTimeEditor = context.getSharedPreferences("configs", Context.MODE_PRIVATE)
					.edit();
			firstTimeEditor.putLong("first_time", lastTime);
			firstTimeEditor.commit();
		}
		editor.commit();
	}
}
