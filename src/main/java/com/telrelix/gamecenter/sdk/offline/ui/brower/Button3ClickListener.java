/*
 * Loads the third bottom button's stored URL into the browser's web view, whichever value
 * setTitleAndButtons or the intent last stored there.
 */
package com.telrelix.gamecenter.sdk.offline.ui.brower;

import android.view.View;

final class Button3ClickListener implements View.OnClickListener {
  final BrowserActivity activity;

  Button3ClickListener(BrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView) {
    activity.webWidget.getWebView().loadUrl(activity.buttonUrl3);
  }
}
