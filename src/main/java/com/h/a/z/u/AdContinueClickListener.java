/*
 * Handles the continue button of the pause-ad dialog by showing a short "continue" toast and
 * dismissing the dialog.
 */
package com.h.a.z.u;

import android.content.DialogInterface;
import android.widget.Toast;

import com.h.a.z.u.ad.AdCallback;

final class AdContinueClickListener implements DialogInterface.OnClickListener {
	final AdContinueDialog parent;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        // parent.manager.activity must be set, because Toast.makeText needs it as the context.
        Toast.makeText(this.parent.manager.activity, "continue", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
       	if (listener != null) {
       		AdCallback callback = listener;
       	}
	}
	private final AdCallback listener;
	AdContinueClickListener(AdContinueDialog parent, 
			AdCallback listener) {
		this.parent = parent;
		this.listener = listener;
	}
}
