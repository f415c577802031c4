/*
 * Builds a chat or notice message from JSON, either directly through parseJson or from a stored
 * HistoryItem whose id and time are copied before its content string is parsed. Parsing sets a
 * priority from the message type, lets a positive JSON priority override it, and fills the
 * remaining fields key by key. When a positive appid is present, the app's details are looked up
 * in the shared SdkGlobals.entryCache and, on a miss, fetched through AppDetailApi and stored
 * there, so parsing can make a call. Messages order by read state.
 */
package com.telrelix.gamecenter.sdk.offline.models;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.api2.AppDetailApi;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatMessage extends Message2 implements Comparable {

  public String title;// message title
  public int uid;
  public int fid;
  public int gender;
  public int appId;
  public String nickname;
  public String imageUrl;
  public String packageName;
  public String avatar;// user avatar
  public int sysAvatar;// user avatar index in system
  public String downUrl;
  public int downType;
  public String mission;
  public int level;

  /**
   * If content is not valid JSON, json stays null; parseJson then fails at its first key check and
   * logs the exception, so only the priority from the type switch is set.
   */
  public final void loadFrom(Context context, HistoryItem history){
    this.id = history.id;
    this.sendTime = history.time;
    JSONObject json = null;
    try {
      json = new JSONObject(history.content);
    } catch (JSONException e){}
    parseJson(context, json);
  }
  
  public final void parseJson(Context context, JSONObject json){
    try {
      
      // The default priority comes from the type held before this call, so the "type" key read
      // below does not affect it; a type of 3 gives priority 2, for instance, and unlisted types
      // keep the old priority.
      switch(this.type){
      case 0x008:
      case 0x001:
        this.priority = 0x0000001;
        break;
      case 0x003:
      case 0x004:
      case 0x005:
      case 0x007:
      case 0x065:
        this.priority = 0x0000002;
        break;
      case 0x006:
        this.priority = 0x0000004;
        break;
      }

      if(json.has("type"))
        this.type = json.getInt("type");
      // A priority of zero or less in the JSON is ignored, keeping the type default.
      if(json.has("priority")){
        int p = json.getInt("priority");
        if(p > 0)
          this.priority = p;
      }
      
      if(json.has("title"))
        this.title = json.getString("title");
      if(json.has("uid"))
        this.uid = json.getInt("uid");
      if(json.has("gender"))
        this.gender = json.getInt("gender");
      
      // Without "fid", the current account's userId is used, and fid stays unchanged when there is
      // no account.
      if(json.has("fid"))
        this.fid = json.getInt("fid");
      else if(AccountAPI.getCurrentAccount() != null)
    	  this.fid = AccountAPI.getCurrentAccount().userId;
      if(json.has("appid")){
        this.appId = json.getInt("appid");
        // fetch the app detail when it is not cached yet
        if(this.appId > 0){
          // The cache is keyed by appId; a fetched app is stored under the appId it reports
          // itself.
          GameApp app = (GameApp) SdkGlobals.entryCache.get(this.appId);
          if(app == null){
            AppDetailApi appDetail = new AppDetailApi(context);
            app = appDetail.getAppDetail(this.appId);
            if(app != null)
              SdkGlobals.entryCache.put(app.appId, app);
          }
        }
      }
      if(json.has("nickname"))
        this.nickname = json.getString("nickname");
      if(json.has("content"))
        this.content = json.getString("content");
      // sendTime is read as epoch milliseconds and replaces the time copied from a HistoryItem.
      if(json.has("sendTime"))
        this.sendTime = new Date(json.getLong("sendTime"));
      if(json.has("packagename"))
        this.packageName = json.getString("packagename");
      if(json.has("avatar"))
        this.avatar = json.getString("avatar");
      if(json.has("sys_avatar"))
        this.sysAvatar = json.getInt("sys_avatar");
      if(json.has("downType"))
        this.downType = json.getInt("downType");
      if(json.has("downUrl"))
        this.downUrl = json.getString("downUrl");
      if(json.has("mission"))
        this.mission = json.getString("mission");
      if(json.has("imageUrl"))
        this.imageUrl = json.getString("imageUrl");
    } catch (Exception ex){
      Logger.logException(ex);
    }
  }
  
  /**
   * A message with readState 1 sorts after one with any other value, and two messages on the same
   * side compare equal; a non-ChatMessage argument throws ClassCastException.
   */
  public final int compareTo(Object obj) {
    ChatMessage other = (ChatMessage) obj;
    if((this.readState == 0x1) && (other.readState != 0x1)) {
      return 1;
    } else if((this.readState != 0x1) && (other.readState == 0x1)) {
      return -1;
    } else {
      return 0;
    }
  }

}
