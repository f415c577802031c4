/*
 * First stage of a chain that removes child from form. It waits two seconds through
 * TweenSequence.delay on a throwaway Component. Then ScriptLib$53$1 tweens child, and
 * ScriptLib$53$1$1 disposes and detaches it.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;

class ScriptLib$53 implements TweenCallback {
	final ScriptLib this$0;
	private final Component child;
	private final Component form;

	ScriptLib$53(final ScriptLib this$0, final Component child, final Component paramComponent) {
		this.this$0 = this$0;
		this.child = child;
		this.form = paramComponent;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		TweenSequence.delay(new Component(null), 2.0F).setCallback(
				new ScriptLib$53$1(this, this.child, this.form));
	}
}
