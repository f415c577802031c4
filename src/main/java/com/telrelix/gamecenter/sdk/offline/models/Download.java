/*
 * Holds a file path and a size as a plain mutable record.
 */
package com.telrelix.gamecenter.sdk.offline.models;

public final class Download {
  public String path;
  public long size;
}
