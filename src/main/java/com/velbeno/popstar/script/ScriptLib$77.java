/*
 * Forwards the event to a wrapped callback, always passing type 0 and a null source instead of the
 * real ones. A null wrapped callback makes the call do nothing.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScriptLib$77 implements TweenCallback {
	private final TweenCallback callback;

	ScriptLib$77(TweenCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		if (this.callback != null) {
			this.callback.onEvent(0, null);
		}
	}
}
