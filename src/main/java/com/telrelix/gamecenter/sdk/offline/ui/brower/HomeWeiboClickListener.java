package com.telrelix.gamecenter.sdk.offline.ui.brower;

import android.view.View;
import android.webkit.WebView;

/**
 * Home button shown on a weibo page: returns to the first page of the history.
 */
final class HomeWeiboClickListener implements View.OnClickListener {
  final BrowserActivity activity;

  HomeWeiboClickListener(BrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView) {
    WebView webView = activity.webWidget.getWebView();
    int index = webView.copyBackForwardList().getCurrentIndex();
    if (index > 0) {
      // Step back by the current index to reach history entry 0: at index 3 this goes back 3. At
      // index 0 nothing happens.
      webView.goBackOrForward(-index);
    }
  }
}
