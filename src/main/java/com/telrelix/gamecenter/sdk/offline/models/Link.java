/*
 * Holds a named URL read from the optional JSON keys "name" and "url".
 */
package com.telrelix.gamecenter.sdk.offline.models;

import org.json.JSONObject;

public final class Link {
  public String name;
  public String url;

  public Link(){}

  /**
   * A non-string value stops parsing and prints the stack trace, leaving the later field null.
   */
  public Link(JSONObject json){
    try {
      if(json.has("name"))
        this.name = json.getString("name");
      if(json.has("url"))
        this.url = json.getString("url");
    } catch (Exception ex){
      ex.printStackTrace();
    }
  }
}
