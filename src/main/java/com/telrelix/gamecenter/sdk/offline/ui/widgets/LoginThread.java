/*
 * Runs SingleAPI.fastLogin off the UI thread, then sends code 2 to the browser view's handler.
 * BrowserHandler handles code 2 by hiding the progress bar.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class LoginThread extends Thread
{
	final BrowserView	browserView;

	LoginThread(BrowserView browserView)
	{
		this.browserView = browserView;
	}

	public final void run()
	{
		SingleAPI.fastLogin();
		this.browserView.handler.sendEmptyMessage(2);
	}
}
