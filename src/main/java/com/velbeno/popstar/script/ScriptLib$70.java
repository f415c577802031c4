/*
 * Sets the shared isShownum flag to false when the tween it is attached to calls back.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScriptLib$70 implements TweenCallback {
	final ScriptLib lib;

	ScriptLib$70(ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		ScriptLib.isShownum = false;
	}
}
