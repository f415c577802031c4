/*
 * Callback for a fling, given the velocity on each axis; true when handled.
 */
package com.garrilio.lib.scene;

public interface FlingListener {
	boolean onFling(float velocityX, float velocityY);
}
