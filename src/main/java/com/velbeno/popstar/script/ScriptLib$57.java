/*
 * Tween callback that clears isRefushBattleOver, then calls showPiPei and addRankList on the
 * ScriptLib instance, in that order.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScriptLib$57 implements TweenCallback {
	final ScriptLib lib;

	ScriptLib$57(final ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		ScriptLib.isRefushBattleOver = false;
		lib.showPiPei();
		lib.addRankList();
	}
}
