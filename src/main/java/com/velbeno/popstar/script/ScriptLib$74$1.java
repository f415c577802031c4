/*
 * Clears the shared isGetUpVip flag when the VIP icon's scale tween started by ScriptLib$74 calls
 * back.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScriptLib$74$1 implements TweenCallback {
	final ScriptLib$74 parent;

	ScriptLib$74$1(ScriptLib$74 parent) {
		this.parent = parent;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		ScriptLib.isGetUpVip = false;
	}
}
