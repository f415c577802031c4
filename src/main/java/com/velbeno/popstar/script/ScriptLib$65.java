/*
 * Performs the same switch to gamefight_rank as ScriptLib$64 and clears the same two flags. It
 * holds no ScriptLib instance because it only touches static state.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

class ScriptLib$65 implements TweenCallback {

	ScriptLib$65() {
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		FormRouter.showForm(null, "main", false); // the game and its over form close
		FormRouter.showForm(null, "gamefight_rank");
		ScriptLib.isCloseOverForm = false;
		ScriptLib.isShowSmallYanHua = false;
	}
}
