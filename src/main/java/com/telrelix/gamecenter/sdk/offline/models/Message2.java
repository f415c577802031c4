/*
 * Declares the fields shared by message types such as ChatMessage; readState starts at 0.
 */
package com.telrelix.gamecenter.sdk.offline.models;

import java.util.Date;

public abstract class Message2 {
  public long id;
  public int type;
  public String content;
  public int priority;
  public Date sendTime;
  public int readState = 0x0;
}
