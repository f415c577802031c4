/*
 * Tween callback that opens "gamefight", clears isUpdateLastTime and resets showPiPei to -1 when
 * invoked.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

class ScriptLib$59 implements TweenCallback {
	@Override
	public void onEvent(int type, final BaseTween source) {
		FormRouter.showForm(null, "gamefight");
		ScriptLib.isUpdateLastTime = false;
		ScriptLib.showPiPei = -1;
	}
}
