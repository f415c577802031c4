/*
 * Callback for a drag gesture; returns true when it handled the drag.
 */
package com.garrilio.lib.scene;

public interface DragListener {
	boolean onDrag();
}
