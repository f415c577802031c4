/*
 * Browser callback that closes the page dialog when the embedded browser view calls onFinished.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import com.telrelix.gamecenter.sdk.offline.ui.widgets.BrowserCallback;

final class DismissCallback implements BrowserCallback
{
    final PageDialog dialog;
    
    DismissCallback(final PageDialog dialog) {
        super();
        this.dialog = dialog;
    }
    
    @Override
	public final void onFinished() {
        this.dialog.dismiss();
    }
}
