/*
 * Runnable that AdManager posts to the UI thread for a GAME_PAUSE interstitial. It shows an alert
 * with a single continue button, which AdContinueClickListener handles.
 */
package com.h.a.z.u;

import android.app.AlertDialog;

import com.h.a.z.u.ad.AdCallback;

final class AdContinueDialog implements Runnable {
	final AdManager manager;

	@Override
	public final void run() {
   		// Building and showing the dialog has to happen on the UI thread, which AdManager ensures
   		// through runOnUiThread.
   		new AlertDialog.Builder(manager.activity).setTitle("CONTINUE ADS")
   				.setMessage("ad content!")
   				.setPositiveButton("continue", new AdContinueClickListener(this, this.listener)).show();
    	if (this.listener != null) {
    		AdCallback callback = this.listener;
    	}
	}
	
	private final AdCallback listener;
	AdContinueDialog(AdManager manager) {
		this.manager = manager;
		this.listener = null;
	}
}
