/*
 * Wraps a response holding an app under "data", parsed by GameApp, and an integer energy value.
 */
package com.telrelix.gamecenter.sdk.offline.models;

import com.telrelix.gamecenter.sdk.offline.util.Logger;

import org.json.JSONObject;

public final class AppResponse {
  public int energy;
  public GameApp app;

  public AppResponse() {}

  /**
   * If reading energy fails, app stays set; errors are logged, not thrown.
   */
  public AppResponse(JSONObject json){
    try {
      if(json.has("data"))
        this.app = new GameApp(json.getJSONObject("data"));
      if(json.has("energy"))
        this.energy = json.getInt("energy");
    } catch (Exception ex){
      Logger.logException(ex);
    }
  }
}
