/*
 * Receives the lifecycle events of a download: start, progress updates, pause, finish and error.
 */
package com.telrelix.gamecenter.sdk.offline.download;

public abstract interface DownloadCallback
{
  public abstract void onStart();

  public abstract void onUpdate(DownloadProgress progress);

  public abstract void onPause();

  public abstract void onFinish();

  public abstract void onError();
}
