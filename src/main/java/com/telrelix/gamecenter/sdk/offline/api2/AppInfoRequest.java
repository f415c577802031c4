/*
 * Fetches app info with a GET whose query carries the app id, so app id 7 appends "?app_id=7" to
 * the URL. Returns null if the request throws.
 */
package com.telrelix.gamecenter.sdk.offline.api2;

import org.json.JSONObject;

import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.util.HttpClient;

public final class AppInfoRequest {
  public static JSONObject fetchAppInfo(int appId) {
    JSONObject response = null;

    try {
      
      response = HttpClient.get(AdKeyUtil.appInfoUrl + "?app_id=" + appId);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    return response;
  }
}
