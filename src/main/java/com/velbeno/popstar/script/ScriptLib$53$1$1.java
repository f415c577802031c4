/*
 * Last callback in the ScriptLib$53 chain: when the child's tween from ScriptLib$53$1 calls it,
 * the child is disposed first and then removed from the captured form.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;

class ScriptLib$53$1$1 implements TweenCallback {
	final ScriptLib$53$1 this$0;
	private final Component child;
	private final Component form;

	ScriptLib$53$1$1(final ScriptLib$53$1 this$0, final Component child, final Component paramComponent) {
		this.this$0 = this$0;
		this.child = child;
		this.form = paramComponent;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		child.dispose();
		form.rmDisplayable(child);
	}
}
