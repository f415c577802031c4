/*
 * Second stage of the ScriptLib$53 chain. It tweens child, tween type 0, to (800, 650) over 0.8
 * seconds with elastic easing. It then hands child and form to ScriptLib$53$1$1, which disposes
 * child and removes it.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Elastic;

import com.garrilio.lib.Globals;
import com.garrilio.lib.scene.Component;

class ScriptLib$53$1 implements TweenCallback {
	final ScriptLib$53 this$0;
	private final Component child;
	private final Component form;

	ScriptLib$53$1(final ScriptLib$53 this$0, final Component child, final Component paramComponent) {
		this.this$0 = this$0;
		this.child = child;
		this.form = paramComponent;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		Tween.to(child, 0, 0.8F).ease(Elastic.INOUT).target(800.0F, 650.0F).start(Globals.tweenManager)
				.setCallback(new ScriptLib$53$1$1(this, child, form));
	}
}
