/*
 * Drives a BrowserView's WebView. It shows the progress bar while a page loads and replaces failed
 * network pages with bundled local pages. Each link is routed to the app market, the Taobao app or
 * the WebView itself. shouldOverrideUrlLoading always returns true, so the WebView never loads a
 * link on its own; only the explicit loadUrl calls here do.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrelix.gamecenter.sdk.offline.config.AppConstants;
import com.telrelix.gamecenter.sdk.offline.ui.brower.BrowserActivity;
import com.telrelix.gamecenter.sdk.offline.util.AppUtils;
import com.telrelix.gamecenter.sdk.offline.util.LocalPageHelper;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

final class BrowserWebViewClient extends WebViewClient {
	final BrowserView	browserView;

	BrowserWebViewClient(BrowserView browserView) {
		this.browserView = browserView;
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		super.doUpdateVisitedHistory(view, url, isReload);
	}

	public final void onPageFinished(WebView view, String url) {
		this.browserView.progressBar.setVisibility(View.GONE);
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The BrowserActivity singleton may be absent, in which case the notification is skipped.
		BrowserActivity instance = BrowserActivity.getInstance();
		if (instance != null) {
			instance.updateHomeForWeibo(url);
		}
		Logger.logDebug("debug", "to : " + url);
		this.browserView.progressBar.setVisibility(View.VISIBLE);
		// Brought to front so the bar draws above the WebView.
		this.browserView.progressBar.bringToFront();
	}

	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Logger.logDebug("debug", "errorCode : " + errorCode + " failingUrl : "
				+ failingUrl);
		if (!failingUrl.contains("file:///")) {
			this.browserView.currentUrl = failingUrl;
			boolean isPrized = BrowserView.findQueryPart(failingUrl,
					"flag") != null;
			// A URL with a flag query part loads award/shiwu.html from award.zip, with "?" plus
			// the URL's data value appended. Any other failure shows error/error.html from
			// error.zip.
			if (isPrized) {
				String shiwuPath = LocalPageHelper.openLocalPage(
						this.browserView.context, "award.zip",
						"award/shiwu.html");
				view.loadUrl(shiwuPath
						+ "?"
						+ BrowserView.findParamValue(failingUrl, "data"));
			} else {
				LocalPageHelper.loadLocalPage(this.browserView.context,
						this.browserView.webView, "error.zip",
						"error/error.html");
			}
		}
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.logDebug("debug", "shouldOverrideUrlLoading L " + url);
		// The bar is shown only for the duration of the market hand-off call.
		if (BrowserView.isMarketUrl(url)) {
			this.browserView.progressBar.setVisibility(View.VISIBLE);
			this.browserView.progressBar.bringToFront();
			AppUtils.openInMarket(this.browserView.context, url);
			this.browserView.progressBar.setVisibility(View.GONE);

		}
		else if (url.contains("taobao.com")|| url.contains(AppConstants.tmallDomain)) {
			// The WebView loads the link only when the Taobao app is missing or openTaobaoLink
			// returns false.
			if (this.browserView.isPackageInstalled(AppConstants.taobaoPackage)
					&& this.browserView.openTaobaoLink(url))// 手机淘宝和天猫
			{
			} else {
				this.browserView.progressBar.setVisibility(View.VISIBLE);
				this.browserView.progressBar.bringToFront();
				view.loadUrl(url);
			}
		} else if (url.indexOf("tel:") < 0) {
			this.browserView.progressBar.setVisibility(View.VISIBLE);
			this.browserView.progressBar.bringToFront();
			view.loadUrl(url);
		}

		return true;
	}
}
