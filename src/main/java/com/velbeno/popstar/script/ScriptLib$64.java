/*
 * Switches from the main form to gamefight_rank and clears the shared flags isCloseOverForm and
 * isShowSmallYanHua.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

class ScriptLib$64 implements TweenCallback {
	final ScriptLib lib;

	ScriptLib$64(ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		FormRouter.showForm(null, "main", false); // the game and its over form close
		FormRouter.showForm(null, "gamefight_rank");
		// Clearing both flags after the switch means a later over screen starts with neither set.
		ScriptLib.isCloseOverForm = false;
		ScriptLib.isShowSmallYanHua = false;
	}
}
