/*
 * First-stage callback: when its event fires it starts a second tween on promat and chains
 * ScriptLib$86$1, which does the cleanup after that tween ends.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.garrilio.lib.scene.Component;

class ScriptLib$86 implements TweenCallback {
	private final Component promat;
	private final Component form;

	ScriptLib$86(Component promat, Component form) {
		this.promat = promat;
		this.form = form;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// Tweens attribute 3 of promat to 0 over 3.0 seconds on the global manager; the callback
		// is attached right after start.
		Tween.to(promat, 3, 3.0f).target(0.0f).start(Globals.tweenManager).setCallback(new ScriptLib$86$1(this, form, promat));
	}

}
