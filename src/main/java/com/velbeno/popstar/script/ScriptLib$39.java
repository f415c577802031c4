/*
 * Tween callback that forwards "fullPK" to SeiverData.gamefight_click; unlike the singlePK
 * callback, it leaves gamePK_State untouched.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.velbeno.popstar.SeiverData;

class ScriptLib$39 implements TweenCallback {
	final ScriptLib this$0;

	ScriptLib$39(final ScriptLib this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		SeiverData.gamefight_click("fullPK");
	}
}
