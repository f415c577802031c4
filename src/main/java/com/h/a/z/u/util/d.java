package com.h.a.z.u.util;

import android.app.Activity;

import com.h.a.z.u.AdManager;

public final class d {
	/** Hands the game's activity to the ad layer: toasts and the pause/exit dialogs use it. */
	public static void a(Activity activity) {
		CommonUtil.activity = activity;
		// Both holders are set together, so neither is left without the activity.
		AdManager.getInstance().activity = activity;
	}
}
