/*
 * Pairs a value with a use count that starts at one.
 */
package com.garrilio.lib.scene;

/**
 * A reference-counted value.
 */
public final class RefEntry {
	public int count;
	public Object value;

	public RefEntry(Object value) {
		this.value = value;
		this.count = 1;
	}
}
