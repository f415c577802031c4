/*
 * Pairs a data object with an ErrorInfo created at construction with code -10000.
 */
package com.telrelix.gamecenter.sdk.offline.models;

public final class Result {
  public Object data;
  public ErrorInfo error;

  public Result(){
    this.error = new ErrorInfo();
  }
}
