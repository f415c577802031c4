/*
 * Tween callback that calls showCenterPromrt and then clears isGetUpVip when invoked.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScriptLib$6 implements TweenCallback {
	@Override
	public void onEvent(int type, final BaseTween source) {
		ScriptLib.showCenterPromrt();
		ScriptLib.isGetUpVip = false;
	}
}
