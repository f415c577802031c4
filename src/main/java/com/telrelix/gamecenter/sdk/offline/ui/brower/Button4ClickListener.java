/*
 * When clicked, loads the activity's buttonUrl4 into its web view, reading the field at click time
 * so its latest value is used.
 */
package com.telrelix.gamecenter.sdk.offline.ui.brower;

import android.view.View;

final class Button4ClickListener implements View.OnClickListener {
  final BrowserActivity activity;

  Button4ClickListener(BrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView) {
    activity.webWidget.getWebView().loadUrl(activity.buttonUrl4);
  }
}
