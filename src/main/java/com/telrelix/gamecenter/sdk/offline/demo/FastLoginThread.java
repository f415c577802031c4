/*
 * Runs SingleAPI.fastLogin on its own thread and times it. It then posts a text result to the
 * activity's handler as message code 5, which MainHandler shows as a centered toast.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.os.Message;
import android.util.Log;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.models.Result;
import com.telrelix.gamecenter.sdk.offline.models.UserInfo;

final class FastLoginThread extends Thread {
	final FastLoginListener listener;

	FastLoginThread(FastLoginListener listener) {
		this.listener = listener;
	}

	public final void run() {
		long st = System.currentTimeMillis();
		Log.d("debug", "start login");
		Result result2 = SingleAPI.fastLogin();
		String msg;
		// Success needs a non-null result and error with a code above 0. A code of 0 or less, or
		// any null, is failure, which uses the error message if present, else "failed".
		if ((result2 == null) || (result2.error == null)
				|| (result2.error.code <= 0)) {
			if ((result2 != null) && (result2.error != null)
					&& (result2.error.message != null)) {
				msg = result2.error.message;
			} else {
				msg = "failed";
			}
		} else {
			// Here data is taken to be a UserInfo. For example, code 3 and nickname Ann give
			// "success --> 3 <--- Ann".
			msg = "success --> " + result2.error.code + " <--- "
					+ ((UserInfo) result2.data).nickname;
		}

		Log.d("debug", "end login");
		long et = System.currentTimeMillis();
		Log.d("debug", "use " + (et - st));
		Message message = new Message();
		message.what = 5;
		message.obj = (msg + " time is " + (et - st));

		// Toasts are made by the handler, on the thread that created it, not on this thread.
		this.listener.activity.handler.sendMessage(message);
	}
}
