/*
 * Holds a user's profile, ranking and display state, serializes the nickname and avatar to JSON,
 * and orders users for ranked lists.
 */
package com.telrelix.gamecenter.sdk.offline.models;

import android.util.SparseArray;

import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfo implements Comparable {
  
  public int userId;
  public String title;
  public String nickname;
  public String remark;
  public String region;
  public String avatar;
  public String location;
  public long createTime;
  public boolean vip;
  public boolean online;
  public long score;
  public int count;
  public int level;
  public String extra;
  public int sex;
  public ArrayList friends;
  public SparseArray badges;
  public Download download;
  public long timestamp;
  public int flags;
  public int avatarIndex;
  public int rankPos;
  public boolean selected;
  public boolean visible;
  public boolean enabled;

  /**
   * rankPos starts at -1 and avatarIndex at 0, and new users are visible, enabled and unselected.
   */
  public UserInfo(){
    this.avatarIndex = 0;
    this.rankPos = -1;
    this.selected = false;
    this.visible = true;
    this.enabled = true;
  }

  /**
   * With no avatar string, a file name is built from AdKeyUtil.avatarPrefix and avatarIndex, so
   * index 3 gives the prefix followed by "3.png"; a JSON error is logged and the partial JSON is
   * still returned.
   */
  public final String toJson(){
    JSONObject json = new JSONObject();
    try {
      json.put("nickname", this.nickname);
      if(this.avatar == null || "".equals(this.avatar))
        json.put("avatar", AdKeyUtil.avatarPrefix + this.avatarIndex + ".png");
      else
        json.put("avatar", this.avatar);
    } catch (JSONException e){
      Logger.logException(e);
    }
    return json.toString();
  }

  /**
   * Online users come first; within the same online state a higher score comes first, and equal
   * scores fall back to nickname order, which needs a non-null nickname. For example, an offline
   * user with score 90 sorts after an online user with score 10.
   */
  public final int compareTo(Object other) {
    UserInfo info = (UserInfo)other;
    if(this.online && !info.online)
      return -1;
    if((!this.online) && (info.online)) {
      return 1;
    } else if(this.online && info.online) {
      if(this.score > info.score) {
        return -1;
      } else if(this.score == info.score) {
        return this.nickname.compareTo(info.nickname);
      }
      return 1;
    } else if(this.score > info.score) {
      return -1;
    } else if(this.score == info.score) {
      return this.nickname.compareTo(info.nickname);
    }
    return 1;
  }
}
