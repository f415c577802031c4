/*
 * Parses a notice from JSON, returning null when "type" is absent or any read or date parse fails,
 * and null for null input.
 */
package com.telrelix.gamecenter.sdk.offline.models;

import android.content.Context;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public final class Notice {
  public long time;
  public String title;
  public String name;
  public int id;
  public int type;
  public String pkgName;
  public String targetPkg;

  public static Notice parse2(Context context, JSONObject json){
    Notice notice = null;
    try {
      if(json != null){
        notice = new Notice();
        if(json.has("time")){
        	// The pattern turns a value in year-month-day hour:minute:second form into epoch
        	// milliseconds in the device's time zone.
        	SimpleDateFormat df = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        	notice.time =  df.parse(json.getString("time")).getTime();
        }
        if(json.has("id")){
          notice.id = json.getInt("id");
        }
        if(json.has("type")){
          notice.type = json.getInt("type");
          if(json.has("title"))
            notice.title = json.getString("title");
          if(json.has("name"))
            notice.name = json.getString("name");
          // For type 1 the package goes to targetPkg and pkgName stays null; for other types an
          // empty or missing package falls back to the calling app's package name from the
          // context.
          if(json.has("pkgName")){
            if(notice.type == 1)
              notice.targetPkg = json.getString("pkgName");
            else {
              notice.pkgName = json.getString("pkgName");
              if(notice.pkgName == null || "".equals(notice.pkgName))
                notice.pkgName = context.getPackageName();
            }
          } else 
            notice.pkgName = context.getPackageName();
        } else {
          return null;
        }
      }
    }catch (Exception ex) {
      return null;
    }
    return notice;
  }
}
