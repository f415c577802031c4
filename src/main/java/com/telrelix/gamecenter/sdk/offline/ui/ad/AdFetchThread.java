/*
 * Background thread that requests the ad description and parses its data object into the dialog's
 * adInfo. On success it sends message 1 so the handler loads the image; a JSON error sends message
 * 2 and dismisses.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;

import org.json.JSONException;
import org.json.JSONObject;

final class AdFetchThread extends Thread {
	final AdDialog dialog;

	AdFetchThread(final AdDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		try {
			final String birdBigAd = SdkAPI.birdBigAd();
			final JSONObject response = new JSONObject(birdBigAd);
			// A response without data, or data that fails to parse, sends no message, leaving the
			// load timeout started in show to close the dialog.
			if (response.has("data")) {
				final JSONObject data = response.getJSONObject("data");
				this.dialog.adInfo = AdInfo.parse(data);
				if (this.dialog.adInfo != null) {
					final Message message = new Message();
					message.what = 1;
					// Stores the raw showtime; the handler multiplies it by 1000 when it builds
					// the view.
					this.dialog.showDurationMs = this.dialog.adInfo.showTime;
					this.dialog.sendToHandler(message);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			final Message message2 = new Message();
			message2.what = 2;
			this.dialog.sendToHandler(message2);
			this.dialog.dismiss();
		}
	}
}
