/*
 * Reporting interface with two varargs string methods, one for events and one for errors.
 */
package com.telrelix.gamecenter.sdk.offline.listener;

public abstract interface EventTracker {
	public abstract void trackEvent(String... values);

	public abstract void trackError(String... values);
}
