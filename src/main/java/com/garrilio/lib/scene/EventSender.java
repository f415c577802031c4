/*
 * An object that registers listeners for its events by type.
 */
package com.garrilio.lib.scene;

public interface EventSender {
	void addEventListener(int type, EventListener listener, Object... args);
}
