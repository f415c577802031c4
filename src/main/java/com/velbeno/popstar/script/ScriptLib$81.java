/*
 * Plays a firework at the stored position with the stored id on mainForm. Unlike ScriptLib$80, it
 * does not check which form is current.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScriptLib$81 implements TweenCallback {
	private final float x;
	private final float y;
	private final int id;

	ScriptLib$81(float x, float y, int id) {
		this.x = x;
		this.y = y;
		this.id = id;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		ScriptLib.playFireworks(ScriptLib.mainForm, this.x, this.y, this.id);
	}
}
