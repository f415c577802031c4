package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.webkit.WebChromeClient;

/**
 * WebChromeClient that keeps its BrowserView but overrides no base behaviour.
 */
final class BrowserChromeClient extends WebChromeClient {
	final BrowserView	browserView;

	BrowserChromeClient(BrowserView browserView) {
		this.browserView = browserView;
	}

}
