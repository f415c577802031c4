/*
 * Toggles the browser view's progress bar from messages: code 1 shows it, code 2 hides it, and
 * other codes are ignored.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class BrowserHandler extends Handler
{
	final BrowserView	browserView;

	BrowserHandler(BrowserView browserView)
	{
		this.browserView = browserView;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 1:
		{
			this.browserView.progressBar.setVisibility(View.VISIBLE);
			break;
		}
		case 2:
		{
			this.browserView.progressBar.setVisibility(View.GONE);
			break;
		}
		}
	}
}
