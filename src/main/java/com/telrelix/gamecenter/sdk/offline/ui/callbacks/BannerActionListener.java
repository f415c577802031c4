/*
 * Declares start, pause and stop notifications, plus one that carries a text message.
 */
package com.telrelix.gamecenter.sdk.offline.ui.callbacks;

public abstract interface BannerActionListener
{
  public abstract void onStart();

  public abstract void onMessage(String message);

  public abstract void onPause();

  public abstract void onStop();
}
