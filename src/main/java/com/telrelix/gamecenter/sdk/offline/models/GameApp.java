/*
 * Parses a game app description from JSON into public fields and formats it back as a multi-line
 * text dump. Each field is read in its own try block, so a missing or mistyped key leaves that
 * field at its default while later fields still parse. For appId, appName and downUrl a second key
 * is tried when the first fails, and if that fallback also fails the whole remaining parse ends
 * and the error is logged. The status field is not read from JSON here; it is only printed.
 */
package com.telrelix.gamecenter.sdk.offline.models;

import com.telrelix.gamecenter.sdk.offline.util.Logger;

import org.json.JSONObject;

public final class GameApp {
  public int appId;
  public String appName;
  public String appType;
  public String adaptScreen;
  public String adaptSdk;
  public String version; //版本号
  public int verCode; //版本号
  public int upgradeVerCode; //版本号
  public String upgradeVersion; //版本号
  public String downUrl; //下载地址
  public int downType;
  public String mission;
  public String googleUrl;
  public int noticeType;
  public int sort;
  public int isPop;
  public String pkgName; //包名
  public long pkgSize;
  public String iconUrl;
  public String screenShotUrls; //截图地址集合
  /**
   * Starts at 1 and is replaced by the "isShow" key when that key holds an integer.
   */
  public int showState = 1;
  public String desc; //描述
  public int onlineNum;
  public int downNum;
  public String category;
  public int status; //下载安装状态：0：未下载|1：已下载|2：下载未完成|3：已安装

  public GameApp(){
  }

  /**
   * If neither "appId" nor "id" is an integer, the outer catch is reached and every later field
   * stays at its default, appName included.
   */
  public GameApp(JSONObject json){
    try {
      // For example, {"id": 7, "appName": "X"} sets appId 7 through the fallback key and appName X
      // through the second try.
      try {
        this.appId = json.getInt("appId");
      } catch (Exception ex){
        this.appId = json.getInt("id");
      }

      try {
        this.appName = json.getString("name");
      } catch (Exception ex){
        this.appName = json.getString("appName");
      }

      try {
        this.adaptScreen = json.getString("adaptScreen");
      } catch (Exception ex){}

      try {
        this.adaptSdk = json.getString("adaptSDK");
      } catch (Exception ex){}

      try {
        this.appType = json.getString("type");
      } catch (Exception ex){}

      try {
        this.version = json.getString("version");
      } catch (Exception ex){}

      try {
        this.verCode = json.getInt("verCode");
      } catch (Exception ex){}

      try {
        this.upgradeVerCode = json.getInt("upgradeVerCode");
      } catch (Exception ex){}

      try {
        this.upgradeVersion = json.getString("upgradeVersion");
      } catch (Exception ex){}

      // If both "downUrl" and "downloadUrl" fail, parsing stops here, so pkgSize, iconUrl and the
      // fields after them stay unset.
      try {
        this.downUrl = json.getString("downUrl");
      } catch (Exception ex){
        this.downUrl = json.getString("downloadUrl");
      }

      try {
        this.downType = json.getInt("downType");
      } catch (Exception ex){}

      try {
        this.sort = json.getInt("sort");
      } catch (Exception ex){}

      try {
        this.isPop = json.getInt("isPop");
      } catch (Exception ex){}

      try {
        this.pkgName = json.getString("pkgName");
      } catch (Exception ex){}

      try {
        this.pkgSize = json.getLong("pkgSize");
      } catch (Exception ex){}

      try {
        this.iconUrl = json.getString("iconUrl");
      } catch (Exception ex){}

      // The JSON key is "isShow" while the field is showState.
      try {
        this.showState = json.getInt("isShow");
      } catch (Exception ex){}
      
      try {
    	this.onlineNum = json.getInt("onlineNum");
      } catch (Exception ex){}
      
      try {
    	this.downNum = json.getInt("downNum");
	  } catch (Exception ex){}
      
      try {
    	this.category = json.getString("category");
      } catch (Exception ex){}
      
      // These last keys are checked with has, so only a present key of the wrong type can reach
      // the outer catch.
      if(json.has("desc"))
        this.desc = json.getString("desc");

      if(json.has("googleUrl"))
        this.googleUrl = json.getString("googleUrl");

      if(json.has("notice_type"))
        this.noticeType = json.getInt("notice_type");

      if(json.has("mission"))
        this.mission = json.getString("mission");

      if(json.has("screenShotUrls"))
        this.screenShotUrls = json.getString("screenShotUrls");

    } catch (Exception ex){
      Logger.logException(ex);
    }
  }

  /**
   * Prints noticeType under the label smallType and leaves out desc, googleUrl, mission,
   * screenShotUrls, onlineNum, downNum and category.
   */
  public final String toString(){
    StringBuffer sb = new StringBuffer();
    sb.append("====================\n");
    sb.append("appId:").append(this.appId).append("\n");
    sb.append("appName:").append(this.appName).append("\n");
    sb.append("appType:").append(this.appType).append("\n");
    sb.append("adaptScreen:").append(this.adaptScreen).append("\n");
    sb.append("adaptSDK:").append(this.adaptSdk).append("\n");
    sb.append("downType:").append(this.downType).append("\n");
    sb.append("downUrl:").append(this.downUrl).append("\n");
    sb.append("version:").append(this.version).append("\n");
    sb.append("verCode:").append(this.verCode).append("\n");
    sb.append("upgradeVerCode:").append(this.upgradeVerCode).append("\n");
    sb.append("upgradeVersion:").append(this.upgradeVersion).append("\n");
    sb.append("sort:").append(this.sort).append("\n");
    sb.append("pkgName:").append(this.pkgName).append("\n");
    sb.append("pkgSize:").append(this.pkgSize).append("\n");
    sb.append("isPop:").append(isPop).append("\n");
    sb.append("iconUrl:").append(this.iconUrl).append("\n");
    sb.append("isShow:").append(this.showState).append("\n");
    sb.append("smallType:").append(this.noticeType).append("\n");
    sb.append("status:").append(this.status);
    // Appends a status label right after the number for codes 0 to 6; any other code is printed
    // without a label.
    switch (this.status){
    case 2:
      sb.append("下载部分");
      break;
    case 3:
      sb.append("已安装");
      break;
    case 4:
      sb.append("下载中");
      break;
    case 5:
      sb.append("下载暂停");
      break;
    case 6:
      sb.append("下载出错");
      break;
    case 0:
      sb.append("未下载");
      break;
    case 1:
      sb.append("已下载");
      break;
    }
    sb.append("\n");
    sb.append("====================\n");
    return sb.toString();
  }
}
