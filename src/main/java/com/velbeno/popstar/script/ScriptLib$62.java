/*
 * While the shared flag isUpdateLastTime is set, each call counts the static rankLastTime down by
 * one, redraws rank_time with getRankLastTime's text for it, and calls updateRankLastTime().
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.TextTexture;

class ScriptLib$62 implements TweenCallback {
	final ScriptLib lib;

	ScriptLib$62(ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// Once the flag is cleared the call does nothing at all, including no further
		// updateRankLastTime() call.
		if (ScriptLib.isUpdateLastTime) {
			ScriptLib.rankLastTime--;
			ScriptLib.rank_time.setTexture(
					new TextTexture(ScriptLib.setString(this.lib.getRankLastTime(ScriptLib.rankLastTime), 1, 16, 0, 0,
							"left", ScriptLib.COLOR_WITHE_)));
			this.lib.updateRankLastTime();
		}
	}
}
