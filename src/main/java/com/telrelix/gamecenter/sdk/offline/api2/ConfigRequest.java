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
        AdConst.messageUrl = response.getString("message_url");
        AdConst.persist(context, "message_url");
        if (response.has("version")) {
          AdConst.version = response.getInt("version");

          AdConst.persist(context, "version", AdConst.version);
        }
        if (AdConst.messageUrl != null) {
          ImageLoader imageLoader = new ImageLoader(context);
          imageLoader.loadImage(AdConst.messageUrl + "recommend_" + AdConst.version + ".png");
          imageLoader.loadImage(AdConst.messageUrl + "notice_" + AdConst.version + ".png");
          imageLoader.loadImage(AdConst.messageUrl + "invite_game_" + AdConst.version + ".png");
          imageLoader.loadImage(AdConst.messageUrl + "guide_" + AdConst.version + ".png");
        }
        AdConst.persist(context, "message_url", AdConst.messageUrl);
      }
    }
    catch (Exception ex) {
      Logger.logException(ex);
    }
  }
}
