/*
 * Keeps a static registry from each event sender to its listeners, keyed by event type, with at
 * most one listener for each pair. Adds and removes lock on the class. Dispatch looks the listener
 * up under that same lock but calls it after releasing it, so a slow or re-entrant listener does
 * not hold the registry lock against other threads.
 */
package com.garrilio.lib.scene;

import java.util.HashMap;
import java.util.Map;

/**
 * One listener per (sender, event bit); a later add for the same pair replaces the earlier one.
 */
public final class EventDispatcher {
	private static final Map<EventSender, Map<Integer, EventListener>> listeners = new HashMap<EventSender, Map<Integer, EventListener>>();

	public static synchronized void addListener(int type, EventSender sender, EventListener listener) {
		Map<Integer, EventListener> map = listeners.get(sender);
		if (map == null) {
			map = new HashMap<Integer, EventListener>();
			listeners.put(sender, map);
		}
		map.put(type, listener);
	}

	public static synchronized void removeListener(int type, EventSender sender) {
		Map<Integer, EventListener> map = listeners.get(sender);
		if (map != null) {
			map.remove(type);
			// Dropping the emptied inner map keeps the registry from holding senders that have no
			// listeners left.
			if (map.isEmpty()) {
				listeners.remove(sender);
			}
		}
	}

	public static void dispatch(EventSender sender, int type, Object... args) {
		EventListener listener;
		synchronized (EventDispatcher.class) {
			Map<Integer, EventListener> map = listeners.get(sender);
			listener = map == null ? null : map.get(type);
		}
		if (listener != null) {
			listener.onRecvEvent(type, sender, args);
		}
	}
}
