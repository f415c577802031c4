package com.garrilio.lib.data;

import com.garrilio.lib.scene.DialogController;

/**
 * FL_CLASS_* flag words per actor class (index Component.actorClassSceneId), and the per-tick
 * class handling of the script thread.
 */
public final class ClassFlags {
	/**
	 * Holds one element, so only class index 0 has a word until the array is replaced by a larger
	 * one.
	 */
	public static int[] flags = new int[1];
	private static final ClassFlags instance = new ClassFlags();

	public static ClassFlags getInstance() {
		return instance;
	}

	/** Runs once per script tick for a controller with a screen; no class logic in this game. */
	public void handle(DialogController controller) {
	}
}
