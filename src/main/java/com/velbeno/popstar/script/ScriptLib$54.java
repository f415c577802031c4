package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.a.a;

import com.garrilio.lib.GameUtils;
import com.garrilio.lib.scene.Component;

/**
 * Pops pk_over_success to scale 1 in 0.2 s before the finish step.
 */
class ScriptLib$54 implements TweenCallback {
	final ScriptLib lib;
	private final Component form;

	ScriptLib$54(final ScriptLib lib, final Component paramComponent) {
		this.lib = lib;
		this.form = paramComponent;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		Tween.a(ScriptLib.pk_over_success, 1, 0.2F).ease(a.c).a(1.0F, 1.0F)
				.start(GameUtils.tweenManager)
				.setCallback(new ScriptLib$54$1(this, this.form));
	}
}
