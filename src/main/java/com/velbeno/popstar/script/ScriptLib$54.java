/*
 * Tween callback that tweens pk_over_success, tween type 1, to (1, 1) over 0.2 seconds with Back
 * easing. It passes the captured form to ScriptLib$54$1, which finishes the PK-over sequence when
 * that tween completes.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;

import com.garrilio.lib.Globals;
import com.garrilio.lib.scene.Component;

class ScriptLib$54 implements TweenCallback {
	final ScriptLib lib;
	private final Component form;

	ScriptLib$54(final ScriptLib lib, final Component paramComponent) {
		this.lib = lib;
		this.form = paramComponent;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		Tween.to(ScriptLib.pk_over_success, 1, 0.2F).ease(Back.INOUT).target(1.0F, 1.0F)
				.start(Globals.tweenManager)
				.setCallback(new ScriptLib$54$1(this, this.form));
	}
}
