/*
 * Sets the shared isSettleEnter flag to true when the tween it is attached to calls back.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScriptLib$75 implements TweenCallback {
	final ScriptLib lib;

	ScriptLib$75(ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		ScriptLib.isSettleEnter = true;
	}
}
