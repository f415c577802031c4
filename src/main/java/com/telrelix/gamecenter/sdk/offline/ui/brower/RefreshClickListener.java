/*
 * When clicked, reloads the current page of the activity's web view instead of loading a fixed
 * URL.
 */
package com.telrelix.gamecenter.sdk.offline.ui.brower;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
  final BrowserActivity activity;

  RefreshClickListener(BrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView) {
    activity.webWidget.getWebView().reload();
  }
}
