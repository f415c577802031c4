/*
 * Callbacks a game supplies; HlgeListener calls create, and load runs on the loader thread.
 */
package com.garrilio.lib;

public interface GameLifecycle {
	void create();

	void load();

	void pause();

	void quit();
}
