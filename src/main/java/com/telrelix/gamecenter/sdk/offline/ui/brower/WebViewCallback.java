package com.telrelix.gamecenter.sdk.offline.ui.brower;

import com.telrelix.gamecenter.sdk.offline.ui.widgets.BrowserCallback;

/**
 * The page asked to close (jsi.close / closePage): the browser activity finishes.
 */
final class WebViewCallback implements BrowserCallback {
  final BrowserActivity activity;

  WebViewCallback(BrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFinished() {
    activity.finish();
  }
}
