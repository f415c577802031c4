/*
 * Finishes a successful name change when the exit tween calls it: gamePersonStyle 0 opens
 * "gamefight", 1 opens "gamecenter", and any other value opens nothing; both isUpname and the
 * style are then reset.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

class ScriptLib$36$1 implements TweenCallback {
	final ScriptLib$36 outer;

	ScriptLib$36$1(final ScriptLib$36 this$1) {
		outer = this$1;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		if (ScriptLib.gamePersonStyle == 0) {
			FormRouter.showForm(null, "gamefight");
		} else if (ScriptLib.gamePersonStyle == 1) {
			FormRouter.showForm(null, "gamecenter");
		}
		ScriptLib.isUpname = false;
		ScriptLib.gamePersonStyle = 0;
	}
}
