package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.TextTexture;
import com.velbeno.popstar.SeiverData;

class ScriptLib$67 implements TweenCallback {
	final ScriptLib lib;

	ScriptLib$67(ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		((TextTexture) ScriptLib.rank_over_score.texture).setText(Integer.toString(ScriptLib.updateScore));
		// Counts the shown score up by score/20 per tick (at least 1), so about 20 ticks. For
		// example, 1000 steps by 50. It is clamped so it never passes score.
		if (ScriptLib.updateScore < ScriptLib.score) {
			ScriptLib.updateScore += Math.max(1, ScriptLib.score / 20);
			this.lib.updateScore();
			if (ScriptLib.updateScore > ScriptLib.score)
				ScriptLib.updateScore = ScriptLib.score;
		} else {
			ScriptLib.isRankOverEff = false;
			ScriptLib.gameOver_Style = 2;
			ScriptLib.updateOverTime(ScriptLib.rank_over_time);
			// Fireworks play only when the new rank number is smaller than the stored server rank;
			// a player the server has not ranked yet has none to beat.
			if (SeiverData.PK_Rank_MyRank.containsKey("rank")
					&& ScriptLib.gameRankNum < Integer.parseInt((String) SeiverData.PK_Rank_MyRank.get("rank"))) {
				ScriptLib.isShowSmallYanHua = true;
				this.lib.showYanHua(ScriptLib.f);
			}
		}
	}
}
