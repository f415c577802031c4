/*
 * Tween callback that holds a ScriptLib reference and does nothing when its event fires.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScriptLib$9 implements TweenCallback {
	final ScriptLib scriptLib;

	ScriptLib$9(ScriptLib lib) {
		this.scriptLib = lib;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {

	}

}
