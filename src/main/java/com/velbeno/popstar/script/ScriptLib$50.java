/*
 * Tween callback with the same effect as ScriptLib$49 but no ScriptLib reference: it clears both
 * flags and shows "main", then "gamefight_pk".
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

class ScriptLib$50 implements TweenCallback {
	@Override
	public void onEvent(int type, final BaseTween source) {
		ScriptLib.isShowSmallYanHua = false;
		ScriptLib.isCloseOverForm = false;
		FormRouter.showForm(null, "main", false); // the game and its over form close
		FormRouter.showForm(null, "gamefight_pk");
	}
}
