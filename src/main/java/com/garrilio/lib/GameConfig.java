/*
 * Turns the ad library's settings JSON into global feature flags and into fields for the vote,
 * more and shortcut links and the app id. loadSettings reads the settings object and builds its
 * own defaults when that object is null. It then sets or clears one Globals flag per key and
 * copies any optional fields it finds over the static defaults.
 */
package com.garrilio.lib;

import com.h.a.z.u.AdManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configurations of a game.
 */
public class GameConfig {

  public static int CONF_SCREEN_WIDTH;
  public static int CONF_SCREEN_HEIGHT;
  public static float CONF_SPEED;
  public static int CONF_CONNECT_TIME_OUT;
  public static String CONF_SPLASH_FORM_NAME = "splash";
  public static String CONF_MAIN_FORM_NAME = "main";
  public static String CONF_DATA_FILE;

  public static String voteUrl = "";
  public static String moreUrl = "http://games.example/mobile/more";
  public static String purchaseUrl = "";

	public static boolean enabledFlag = false;
	public static int appId = 0;
  public static String shortcutUrl = "";
  public static String shortcutName = "";
	public static void loadSettings() {
    JSONObject jSetting = AdManager.getInstance().getSettings();
    String[] keies = new String[]{"payment", "splash", "vote", "more", "shortcut"};
    // With no settings available, every key is enabled except "shortcut", which gets 0.
    if (jSetting == null) {
      int defArr[] = {1, 1, 1, 1, 0};
      jSetting = new JSONObject();
      for (int i = 0; i < keies.length; i++) {
        try {
          jSetting.put(keies[i], defArr[i]);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    // feature flag for each key above, in the same order
    short[] flag = new short[] {
      32, 1, 4, 8,
      64
    };
    for (byte i = 0; i < keies.length; i++) {
      if (jSetting.optInt(keies[i], 0) == 1) {
        Globals.setFlags(flag[i]);
      } else {
        Globals.clearFlags(flag[i]);
      }
    }
    // optString and optInt return the current field value when the key is absent, so the defaults
    // above survive.
    voteUrl = jSetting.optString("voteurl", voteUrl);
    moreUrl = jSetting.optString("moreurl", moreUrl);
    appId = jSetting.optInt("appid", appId);
    shortcutUrl = jSetting.optString("shortcut_url", shortcutUrl);
    shortcutName = jSetting.optString("shortcut_name", shortcutName);
	}
}
