/*
 * Tween callback that resets gamePK_State to 0 before passing "singlePK" to
 * SeiverData.gamefight_click, so the state is already cleared when that click handling runs.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.velbeno.popstar.SeiverData;

class ScriptLib$38 implements TweenCallback {
	final ScriptLib this$0;

	ScriptLib$38(final ScriptLib this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		ScriptLib.gamePK_State = 0;
		SeiverData.gamefight_click("singlePK");
	}
}
