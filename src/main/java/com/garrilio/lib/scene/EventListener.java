/*
 * Receives an event dispatched for a sender and type, with its arguments.
 */
package com.garrilio.lib.scene;

public interface EventListener {
	boolean onRecvEvent(int type, EventSender source, Object... args);
}
