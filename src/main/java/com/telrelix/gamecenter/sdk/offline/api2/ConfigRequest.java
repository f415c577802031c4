/*
 * Fetches the server config. When the response carries a "message_url", it stores that URL, plus
 * the optional "version", both in the static AdConst fields and through AdConst's put methods. It
 * then asks ImageLoader to load four images whose names join the URL, a prefix and the version.
 * Errors are logged, not thrown.
 */
package com.telrelix.gamecenter.sdk.offline.api2;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.config.AdConst;
import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.util.HttpClient;
import com.telrelix.gamecenter.sdk.offline.util.ImageLoader;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import org.json.JSONObject;

public final class ConfigRequest extends BaseRequest {
  public ConfigRequest(Context context) {
    super(context);
  }

  public final void fetchConfig() {
    try {
      JSONObject response = HttpClient.post(AdKeyUtil.configUrl,buildParams(AdKeyUtil.configUrl));
      
      if (response != null && response.has("message_url")) {
        AdConst.cacheToken = response.getString("message_url");
        AdConst.putString(context, "message_url", AdConst.cacheToken);
        if (response.has("version")) {
          // Without a "version" key, the previously cached version stays and is used in the image
          // names.
          AdConst.cacheVersion = response.getInt("version");

          AdConst.putInt(context, "version", AdConst.cacheVersion);
        }
        if (AdConst.cacheToken != null) {
          ImageLoader imageLoader = new ImageLoader(context);
          // For example, with message_url "base/" and version 3, this loads
          // "base/recommend_3.png".
          imageLoader.loadImage(AdConst.cacheToken + "recommend_" + AdConst.cacheVersion + ".png");
          imageLoader.loadImage(AdConst.cacheToken + "notice_" + AdConst.cacheVersion + ".png");
          imageLoader.loadImage(AdConst.cacheToken + "invite_game_" + AdConst.cacheVersion + ".png");
          imageLoader.loadImage(AdConst.cacheToken + "guide_" + AdConst.cacheVersion + ".png");
        }
        AdConst.putString(context, "message_url", AdConst.cacheToken);
      }
    }
    catch (Exception ex) {
      Logger.logException(ex);
    }
  }
}
