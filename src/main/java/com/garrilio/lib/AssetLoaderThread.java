/*
 * Runs the shared lifecycle's load() on its own thread.
 */
package com.garrilio.lib;

final class AssetLoaderThread extends Thread {
	@Override
	public final void run() {
		HlgeListener.lifecycle.load();
	}
}
