/*
 * Builds the page URL from the intent extras and loads it into a BrowserView during construction.
 * The static currentDialog tracks the dialog that is showing. BrowserView's onFinished callback
 * dismisses the dialog.
 */
package com.telrelix.gamecenter.sdk.offline.ui.brower;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.telrelix.gamecenter.sdk.offline.ui.widgets.BrowserCallback;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.BrowserView;
import com.telrelix.gamecenter.sdk.offline.util.LocalPageHelper;

import java.util.ArrayList;

/**
 * Dialog form of BrowserActivity: shows the page at the intent's home_page_url with its
 * param_key/param_values pairs and the base parameters. The page closes it through the JS bridge.
 */
public class BrowserDialog extends Dialog implements BrowserCallback {
  public static Dialog currentDialog = null;
  private final BrowserView webWidget;

  public BrowserDialog(Context context, Intent intent) {
    super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    webWidget = new BrowserView(context, this);
    setContentView(webWidget);

    String url = intent.getStringExtra("home_page_url");
    // A "?" is appended when the URL has no query yet, so appendParam can add pairs; home_page_url
    // is required here.
    if (!url.contains("?")) url = url + "?";
    ArrayList<String> keys = intent.getStringArrayListExtra("param_key");
    ArrayList<String> values = intent.getStringArrayListExtra("param_values");
    if (keys != null && values != null) {
      // Keys and values are paired by position, and entries past the shorter list are ignored.
      for (int i = 0; i < Math.min(keys.size(), values.size()); ++i) {
        url = BrowserActivity.appendParam(url, keys.get(i), values.get(i));
      }
    }
    webWidget.getWebView().loadUrl(LocalPageHelper.buildRequestUrl(url));
  }

  @Override
  public void show() {
    // Set on every show, so currentDialog names the most recently shown browser dialog.
    currentDialog = this;
    super.show();
  }

  @Override
  public void dismiss() {
    // currentDialog is cleared only if it still points here, so a newer dialog shown since then is
    // kept.
    if (currentDialog == this) currentDialog = null;
    webWidget.getWebView().stopLoading();
    super.dismiss();
  }

  @Override
  public final void onFinished() {
    dismiss();
  }
}
