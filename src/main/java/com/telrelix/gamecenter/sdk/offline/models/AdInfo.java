/*
 * Parses an advertisement description from JSON into public fields, reading "package", "image",
 * "url" and "showtime" only when each key is present.
 */
package com.telrelix.gamecenter.sdk.offline.models;

import com.telrelix.gamecenter.sdk.offline.util.Logger;

import org.json.JSONObject;

public final class AdInfo {
  public String packageName;
  public String imageUrl;
  public String linkUrl;
  public int showTime;

  /**
   * Returns null rather than a partly filled object when any read fails, for example a non-numeric
   * showtime; the error is logged.
   */
  public static AdInfo parse(JSONObject json){
    AdInfo info = null;
    try {
      info = new AdInfo();
      if(json.has("package"))
        info.packageName = json.getString("package");
      if(json.has("image"))
        info.imageUrl = json.getString("image");
      if(json.has("url"))
        info.linkUrl = json.getString("url");
      if(json.has("showtime"))
        info.showTime = json.getInt("showtime");
    } catch (Exception e){
      info = null;
      Logger.printInfo(e.toString());
    }
    return info;
  }
}
