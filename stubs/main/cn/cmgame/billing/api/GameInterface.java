// Stand-in for the carrier billing SDK: every charge answers unpaid and nothing is activated, unless a test sets it.
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {
	private static boolean paid = false;
	private static boolean activated = false;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	/** For tests only: makes every following charge answer paid (1) or unpaid (2). */
	public static void setPaid(boolean paid) {
		GameInterface.paid = paid;
	}

	/** For tests only: makes getActivateFlag report every code as already bought. */
	public static void setActivated(boolean activated) {
		GameInterface.activated = activated;
	}

	public static void initializeApp(Activity activity, String gameName, String cpName, String tel, Object cpParam,
			Object callback) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static boolean getActivateFlag(String billingIndex) {
		return activated;
	}

	public static void doBilling(Activity activity, int useSdkUi, int repeated, String billingIndex, String cpParam,
			IPayCallback callback) {
		callback.onResult(paid ? 1 : 2, billingIndex, null);
	}
}
