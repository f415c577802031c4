/*
 * UI-thread task that shows its message as a toast, using CommonUtil's activity as the context.
 * The constructor sets isLong to false, so LENGTH_SHORT is always chosen.
 */
package com.h.a.z.u.util;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	private final String message;
	private final boolean isLong;
	
	ToastRunnable(String message) {
		this.message = message;
		this.isLong = false;
	}

	@Override
	public final void run() {
		Toast.makeText(CommonUtil.activity, message, 
				(isLong ? Toast.LENGTH_LONG: Toast.LENGTH_SHORT)).show();
	}

}
