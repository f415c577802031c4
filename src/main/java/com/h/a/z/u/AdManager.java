/*
 * Lazily created singleton that answers ad requests with toasts and dialogs. Banner requests and
 * most interstitial positions only post a toast through CommonUtil. Pause and exit interstitials
 * instead post a continue or exit dialog to the UI thread of the public activity field, so that
 * field must be set before those positions are requested. Settings and the free-coin check are
 * read from PluginConfig.
 */
package com.h.a.z.u;

import android.app.Activity;

import com.h.a.z.u.listener.AdListener;
import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAd$AD_MODE;
import com.h.a.z.u.ad.IAd$AD_POS;
import com.h.a.z.u.util.CommonUtil;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.df.PluginConfig$SETTING_IDX;

import org.json.JSONObject;

public class AdManager implements IAd {
	private boolean adShowing = false;
	private AdListener listener = null;
	private static volatile AdManager _instance = null;
	private AdManager() {

	}
	/**
	 * Double-checked locking: because _instance is volatile, a thread that skips the lock still
	 * sees an instance fully built inside the synchronized block.
	 */
	public static AdManager getInstance() {
		if (_instance == null) {
			synchronized (AdManager.class) {
				if (_instance == null) {
					_instance = new AdManager();
				}
			}
		}
		return _instance;
	}

	@Override
	public final void showAd(IAd$AD_MODE mode, IAd$AD_POS pos) {
		switch (mode) {
		case BANNER:
			CommonUtil.showToast("Show Banner Ad at " +pos.toString());
			break;
		case INTERSTITIAL:
			// GAME_PAUSE and GAME_EXIT return early, so no toast is shown for them; every other
			// position breaks out to the toast below.
			switch (pos) {
			case GAME_START:
				break;
			case GAME_PAUSE:
				Runnable pause = new AdContinueDialog(this);
				activity.runOnUiThread(pause);
				return;
			case GAME_PASSLEVEL:
				break;
			case GAME_EXIT:
				Runnable exit = new AdExitDialog(this);
				activity.runOnUiThread(exit);
				return;
			case GAME_CUSTOM:
				break;
			default:break;
			}
			// Falls through into default, which only breaks.
			CommonUtil.showToast("Show Interstitial Ad at " +pos.toString());
		default:
			break;
		}
	}
	
	public static void hideAd(IAd$AD_MODE mode) {
		switch (mode) {
		case BANNER:
			CommonUtil.showToast("Hide Banner Ad.");
			break;
		case INTERSTITIAL:
			CommonUtil.showToast("Hide Interstitial Ad.");
		default:
			break;
		}
	}
	
	public static void closeBannerAd() {
		CommonUtil.showToast("Close Banner Ad.");
	}

	public static boolean hasFreeCoin() {
		// Example: with CONF_SETTING "20111111110", FREECOIN reads position 6, which is '1', so
		// the result is true.
		return PluginConfig.getSettingValue(PluginConfig$SETTING_IDX.FREECOIN) > 0;
	}

	public static int getCoinBalance() {
		return 0;
	}
	
	public static JSONObject getSettings() {
		// Returns PluginConfig's cached object, which may be null; GameConfig.loadSettings then
		// builds its own defaults.
		return PluginConfig.getSettings();
	}
	
	public final void setListener(AdListener listener){
		this.listener = listener;
	}

	@Override
	public final boolean isAdShowing() {
		return adShowing;
	}
	
	public Activity activity;
	
	
}
