/*
 * Static defaults for the ad plugin: endpoint addresses, store prefixes, a timeout, feature
 * switches and a string of one digit per setting. getSettingValue reads one digit of CONF_SETTING
 * by position, and getSettings returns the cachedSettings field, which starts as null.
 */
package com.h.a.z.u.df;

import org.json.JSONObject;

public final class PluginConfig {
	public static int CONF_APPID = 0;
	public static String CONF_PLATFORM = "android";
	
	public static String CONF_PUSH_URL = "http://games.example/mobile/push.php";
	public static String CONF_SETTING = "20111111110";
	
	public static String MORE_URL = "http://games.example/mobile/more";

	public static String MARKET_PREFIX = "market://";
	public static String PLAY_STORE_PREFIX = "https://play.google.com/store/apps/";
	public static String PLAY_STORE_PACKAGE = "com.android.vending";
	
	public static int PLUGIN_TIMEOUT_MS = 30000;
	
	public static String INACTIVE_URL = "http://games.example/mobile/inactive.php";
	
	public static String CONF_EXTRA= "";
	
	public static String RANK_URL = "http://games.example/mobile/rank.php";
	public static String CONF_MORE_URL = "http://games.example/mobile/more";
	public static String HLAD_URL= "http://games.example/mobile/hlad.php";
	
	public static boolean CONF_ENABLE_ADS = true;
	
	public static boolean CONF_FEATURE_K = false;
	public static boolean CONF_FEATURE_L = false;
	public static boolean CONF_FEATURE_M = false;
	
	public static int CONF_DAY_SECONDS = 86400;
	public static int CONF_TEN_DAYS_SECONDS = 864000;
	private static JSONObject cachedSettings = null;
	private static String cachedToken = null;
	private static boolean cachedLoaded = false;
	/** Returns the digit at the setting's position in CONF_SETTING; out-of-range positions read the first digit. */
	public static int getSettingValue(PluginConfig$SETTING_IDX id) {
		// Digits are ASCII, so each character is one byte and the positions line up. Example:
		// PAUSE_AD reads position 3, and '1' - '0' gives 1. If the string were "2011", FREECOIN's
		// position 6 would be past the end, so position 0 is read and the result is 2.
		byte[] cstr = CONF_SETTING.getBytes();
		int idx = id.getIdx();
		if (idx >= cstr.length) {
			idx = 0;
		}
		return cstr[idx] - '0';
	}
	
	public static JSONObject getSettings() {
		return cachedSettings;
		
	}
}
