package com.telrelix.gamecenter.sdk.offline.ui.brower;

import android.view.View;
import android.webkit.WebView;

/**
 * Title-bar back: one page back in the web view, or closes the browser on its first page.
 */
final class BackButtonClickListener implements View.OnClickListener {
  final BrowserActivity activity;

  BackButtonClickListener(BrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView) {
    WebView webView = activity.webWidget.getWebView();
    // Back walks the web history first, so it closes the browser only when there is no earlier
    // page.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      activity.finish();
    }
  }
}
