/*
 * Receiver for recognized touch gestures; each method returns true to consume the gesture.
 */
package com.garrilio.lib.ui;

import com.badlogic.gdx.math.Vector2;

/**
 * The gestures TouchGestureDetector reports; true when handled.
 */
public interface TouchSink {
	boolean touchDown(float x, float y, int pointer, int button);

	boolean tap(float x, float y, int count, int button);

	boolean longPress(float x, float y);

	boolean fling(float velocityX, float velocityY, int button);

	boolean pan(float x, float y, float deltaX, float deltaY);

	boolean zoom(float initialDistance, float distance);

	/**
	 * Gets the start and current positions of both pointers, from which a handler can derive scale
	 * or rotation.
	 */
	boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2);
}
