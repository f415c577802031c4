/*
 * Holds a stored message record: id, send time and content as a JSON string that
 * ChatMessage.loadFrom parses.
 */
package com.telrelix.gamecenter.sdk.offline.models;

import java.util.Date;

public final class HistoryItem {
  public long id;
  public String content; //json
  public Date time;

  public HistoryItem(){
  }
}
