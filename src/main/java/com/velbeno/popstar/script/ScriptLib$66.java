/*
 * Applies the library's eff_HuXi effect to three rank-over components in turn: rank_over_rank,
 * rank_over_score0 and rank_over_continue.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScriptLib$66 implements TweenCallback {
	final ScriptLib lib;

	ScriptLib$66(ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		ScriptLib.eff_HuXi(ScriptLib.rank_over_rank);
		ScriptLib.eff_HuXi(ScriptLib.rank_over_score0);
		ScriptLib.eff_HuXi(ScriptLib.rank_over_continue);
	}
}
