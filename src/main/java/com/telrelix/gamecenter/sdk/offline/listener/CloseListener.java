/*
 * Callback interface whose single method receives an int code on close.
 */
package com.telrelix.gamecenter.sdk.offline.listener;

public abstract interface CloseListener {
	public abstract void onClose(int code);
}
