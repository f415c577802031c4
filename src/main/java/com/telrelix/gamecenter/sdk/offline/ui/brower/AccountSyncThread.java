package com.telrelix.gamecenter.sdk.offline.ui.brower;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

/**
 * Logs in in the background when the page was opened without a current account.
 */
final class AccountSyncThread extends Thread {
  final BrowserActivity activity;

  AccountSyncThread(BrowserActivity activity) {
    this.activity = activity;
  }

  /**
   * Logs in off the UI thread; the result is not handed back to the activity.
   */
  @Override
  public final void run() {
    SingleAPI.fastLogin();
  }
}
