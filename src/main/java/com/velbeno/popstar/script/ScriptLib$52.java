/*
 * Tween callback that calls addSuccessEff on the ScriptLib instance, passing the form captured at
 * construction rather than whatever form is current when it fires.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;

class ScriptLib$52 implements TweenCallback {
	final ScriptLib this$0;
	private final Component form;

	ScriptLib$52(final ScriptLib this$0, final Component paramComponent) {
		this.this$0 = this$0;
		this.form = paramComponent;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		this.this$0.addSuccessEff(form);
	}
}
