/*
 * Saves the province chosen in ProvinceDialog off the UI thread and reports the outcome to the
 * dialog's handler, as 1208 for success or 1209 for failure.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

import android.os.Message;

import com.telrelix.gamecenter.sdk.offline.api.AccountAPI;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;

final class CityUpdateThread extends Thread {
	final ProvinceConfirmListener listener;
	private final int index;

	CityUpdateThread(ProvinceConfirmListener listener,
			int index) {
		this.listener = listener;
		this.index = index;
	}

	@Override
	public final void run() {
		UserInfo userInfo = AccountAPI.getCurrentAccount();
		// With no current account no message is sent.
		if (userInfo != null) {
			Message message = new Message();
			message.what = 1208;

			// only contact the server when the selection changed
			if (this.index != userInfo.count) {
				if (AccountAPI.updateCityInfo(
						this.listener.dialog.context, userInfo.title, this.index)) {
					message.what = 1208;
					userInfo.count = this.index;
					userInfo.friends.add("city");
				} else {
					message.what = 1209;
				}
			}
			listener.dialog.handler.sendMessage(message);
		}
	}
}
