/*
 * Tween callback that clears isShowSmallYanHua and isCloseOverForm, then shows "main" followed by
 * "gamefight_pk". It matches ScriptLib$50 except that it holds a ScriptLib reference.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

class ScriptLib$49 implements TweenCallback {
	final ScriptLib this$0;

	ScriptLib$49(final ScriptLib this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		ScriptLib.isShowSmallYanHua = false;
		ScriptLib.isCloseOverForm = false;
		FormRouter.showForm(null, "main", false); // the game and its over form close
		FormRouter.showForm(null, "gamefight_pk");
	}
}
