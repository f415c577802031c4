/*
 * Holds a push entry's type, priority, title, content, image URL and extra text as plain fields.
 */
package com.telrelix.gamecenter.sdk.offline.models;

public final class PushItem {

  public int type;
  public int priority;
  public String title;
  public String content;
  public String imageUrl;
  public String extra;
}
