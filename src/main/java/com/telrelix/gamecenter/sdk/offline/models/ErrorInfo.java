/*
 * Holds an error code and message; a new instance starts with code -10000.
 */
package com.telrelix.gamecenter.sdk.offline.models;

public final class ErrorInfo {
  public int code;
  public String message;

  public ErrorInfo(){
    this.code = -10000;
  }
}
