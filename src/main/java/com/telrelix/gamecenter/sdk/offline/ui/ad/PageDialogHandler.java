/*
 * Handler for PageDialog that turns message 1 into a PageDownloadThread. ConfigFetchThread sends
 * that message once a new config with a URL and md5 arrives; other codes are ignored.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import android.os.Handler;
import android.os.Message;

final class PageDialogHandler extends Handler
{
    final PageDialog dialog;
    
    PageDialogHandler(final PageDialog dialog) {
        super();
        this.dialog = dialog;
    }
    
    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 1: {
                new PageDownloadThread(this).start();
                break;
            }
            default: {
                break;
            }
        }
    }
}
