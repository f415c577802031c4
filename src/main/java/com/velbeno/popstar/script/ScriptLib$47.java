/*
 * Tween callback that opens the "gamefight_pk" form, with a null first argument, when invoked.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

class ScriptLib$47 implements TweenCallback {
	@Override
	public void onEvent(int type, final BaseTween source) {
		FormRouter.showForm(null, "gamefight_pk");
	}
}
