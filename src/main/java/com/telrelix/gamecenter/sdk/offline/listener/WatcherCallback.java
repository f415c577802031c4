/*
 * Callback interface with two no-argument methods, onStart and onStop.
 */
package com.telrelix.gamecenter.sdk.offline.listener;

public abstract interface WatcherCallback {
	public abstract void onStart();

	public abstract void onStop();
}
