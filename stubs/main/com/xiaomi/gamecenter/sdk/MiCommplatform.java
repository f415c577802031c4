// Stand-in for the Xiaomi game center SDK: sign-in refuses (-102) and pay answers failed (-18003), unless a test sets them.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

public class MiCommplatform {
	private static final MiCommplatform instance = new MiCommplatform();
	private static boolean loggedIn = false;
	private static boolean paid = false;

	public static MiCommplatform getInstance() {
		return instance;
	}

	/** For tests only: makes sign-in answer 0 (with an account) or -102. */
	public static void setLoggedIn(boolean loggedIn) {
		MiCommplatform.loggedIn = loggedIn;
	}

	/** For tests only: makes pay answer 0 (paid) or -18003 (failed). */
	public static void setPaid(boolean paid) {
		MiCommplatform.paid = paid;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(loggedIn ? 0 : -102, loggedIn ? new MiAccountInfo() : null);
	}

	public void miUniPayOffline(Activity activity, MiBuyInfoOffline info, OnPayProcessListener listener) {
		listener.finishPayProcess(paid ? 0 : -18003);
	}
}
