/*
 * Handles the RATE button of the exit dialog by showing a short toast and dismissing the dialog.
 */
package com.h.a.z.u;

import android.content.DialogInterface;
import android.widget.Toast;

import com.h.a.z.u.ad.AdCallback;

final class AdRateClickListener implements DialogInterface.OnClickListener {
	final AdExitDialog parent;

	AdRateClickListener(AdExitDialog parent, AdCallback listener) {
		this.parent = parent;
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        // parent.manager.activity must be set, because Toast.makeText needs it as the context.
        Toast.makeText(this.parent.manager.activity, "RATE button pressed", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
       	if (listener != null) {
       		AdCallback callback = listener;
       	}
	}

	private final AdCallback listener;
}
