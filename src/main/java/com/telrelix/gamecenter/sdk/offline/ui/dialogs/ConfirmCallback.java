/*
 * Callback that a ConfirmDialog invokes when its confirm button is tapped.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialogs;

public interface ConfirmCallback {
	public void onConfirm();
}
