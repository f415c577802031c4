/*
 * Tween callback that tears down promat when its tween event fires: it is detached from form,
 * marked invalid and disposed, in that order.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;

class ScriptLib$85 implements TweenCallback {
	private final Component form;
	private final Component promat;

	ScriptLib$85(Component form, Component promat) {
		this.form = form;
		this.promat = promat;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// With a null form the whole teardown is skipped, promat included.
		if (form != null) {
			form.rmDisplayable(promat);
			promat.setValid(false);
			promat.dispose();
		}
	}

}
