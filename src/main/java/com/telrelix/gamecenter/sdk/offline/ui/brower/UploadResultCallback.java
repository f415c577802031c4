package com.telrelix.gamecenter.sdk.offline.ui.brower;

import com.telrelix.gamecenter.sdk.offline.LocalizeUtil;
import com.telrelix.gamecenter.sdk.offline.listener.EventTracker;

/**
 * Avatar upload result for the browser page: on success the page is loaded again so it shows the
 * new avatar; on failure the error (or the network-error text) is shown.
 */
final class UploadResultCallback implements EventTracker {
  final BrowserActivity activity;
  final JavaScriptInterface jsi;

  UploadResultCallback(BrowserActivity activity, JavaScriptInterface jsi) {
    this.activity = activity;
    this.jsi = jsi;
  }

  @Override
  public final void trackEvent(String... values) {
    // Called from the upload thread, so the web view is touched only on the UI thread.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        activity.webWidget.getWebView().reload();
      }
    });
  }

  @Override
  public final void trackError(String... values) {
    // Falls back to the localized lab_net_error text when no message came, as when there was no
    // account or image, or the upload threw.
    final String message = values.length > 0 && values[0] != null ? values[0]
        : LocalizeUtil.getLocalizedString(activity, "lab_net_error");
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        jsi.showMsg(message);
      }
    });
  }
}
