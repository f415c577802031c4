/*
 * Second-stage callback chained by ScriptLib$86. When the fade ends it detaches, invalidates and
 * disposes promat, then clears the shared static ScriptLib.isWord flag.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;

class ScriptLib$86$1 implements TweenCallback {
	private final Component form;
	private final Component promat;
	final ScriptLib$86 outer;

	ScriptLib$86$1(ScriptLib$86 outer, Component form, Component promat) {
		this.outer = outer;
		this.form = form;
		this.promat = promat;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		if (form != null) {
			form.rmDisplayable(promat);
			promat.setValid(false);
			promat.dispose();
		}
		// Cleared even when form is null and the teardown above is skipped.
		ScriptLib.isWord = false;
	}

}
