/*
 * Share button handler: it dismisses the dialog, then opens the share page for the score captured
 * at construction.
 */
package com.telrelix.gamecenter.sdk.offline.service;

import android.content.DialogInterface;

import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;

final class ShareClickListener implements DialogInterface.OnClickListener {
	private final int score;

	ShareClickListener(int score) {
		this.score = score;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		SingleAPI.showSharePage(score);
	}
}
