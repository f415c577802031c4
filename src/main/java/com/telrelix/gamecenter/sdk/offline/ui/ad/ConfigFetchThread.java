/*
 * Background thread that fetches the app's page configuration. When the config is new, has a
 * positive status and names both a data URL and an md5, it stores them on PageDialog and sends
 * message 1 to start the download. The config object stays on the dialog so the download thread
 * can save it after unpacking. A JSON error only prints its stack trace.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.SdkGlobals;
import com.telrelix.gamecenter.sdk.offline.account.AdPrefs;
import com.telrelix.gamecenter.sdk.offline.api2.AppInfoRequest;

import org.json.JSONException;

final class ConfigFetchThread extends Thread
{
    final PageDialog dialog;
    
    ConfigFetchThread(final PageDialog dialog) {
        super();
        this.dialog = dialog;
    }
    
    @Override
    public final void run() {
        try {
            new AdPrefs();
			final PageDialog dialog = this.dialog;
			new AppInfoRequest();
			dialog.configJson = AppInfoRequest.fetchAppInfo(SdkGlobals.appId);
			if (this.dialog.configJson != null) {
				// Only act on a config that differs from the stored one
				final String loadWebPage = new AdPrefs().loadWebPage(this.dialog.context);
				// A null stored value counts as new; an identical string stops here and no
				// download happens.
				if (loadWebPage == null || !loadWebPage.equals(this.dialog.configJson.toString())) {
					// status must be present and above zero; e.g. 0 or a missing key skips the
					// download.
					final boolean has = this.dialog.configJson.has("status");
					boolean b = false;
					if (has) {
						b = false;
						if (this.dialog.configJson.getInt("status") > 0) {
							b = true;
						}
					}
					if (b) {
						if (this.dialog.configJson.has("data")) {
							this.dialog.dataUrl = this.dialog.configJson.getString("data");
						}
						if (this.dialog.configJson.has("md5")) {
							this.dialog.md5 = this.dialog.configJson.getString("md5");
						}
						// An md5 is required because PageDownloadThread deletes any archive whose
						// digest does not match it.
						if (this.dialog.dataUrl != null && !"".equals(this.dialog.dataUrl) && this.dialog.md5 != null && !"".equals(this.dialog.md5)) {
							final Message message = new Message();
							message.what = 1;
							this.dialog.handler.sendMessage(message);
						}
					}
				}
			}
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
