/*
 * Runnable that AdManager posts to the UI thread for a GAME_EXIT interstitial. It shows a
 * confirmation alert: YES goes to AdExitYesListener and RATE goes to AdRateClickListener.
 */
package com.h.a.z.u;

import android.app.AlertDialog;

import com.h.a.z.u.ad.AdCallback;

final class AdExitDialog implements Runnable {
	final AdManager manager;

	@Override
	public final void run() {
   		new AlertDialog.Builder(this.manager.activity).setTitle("EXIT")
				.setMessage("Are you sure?")
				.setPositiveButton("YES", new AdExitYesListener(this))
				.setNegativeButton("RATE", new AdRateClickListener(this, this.listener)).show();
    	if (this.listener != null) {
    		AdCallback callback = this.listener;
    	}
	}
	
	private final AdCallback listener;
	AdExitDialog(AdManager manager) {
		this.manager = manager;
		this.listener = null;
	}
}
