/*
 * Fills in the rank-over screen. It fetches the game rank and writes either a first-place message
 * or the point gap to first place into rank_over_price. It then shows the rank number, makes both
 * components visible and starts rank_over_eff for formName.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.utils.ObjectMap;
import com.garrilio.lib.scene.TextTexture;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.SeiverData;

class ScriptLib$63 implements TweenCallback {
	final ScriptLib lib;

	ScriptLib$63(ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		ScriptLib.gameRankNum = this.lib.getGameRank();
		// Ranks of 0 or below are clamped to 1 and treated as first place.
		if (ScriptLib.gameRankNum <= 1) {
			ScriptLib.gameRankNum = 1;
			ScriptLib.rank_over_price.setTexture(new TextTexture(ScriptLib.setString("恭喜您获得了第一名，请继续保持哦！"
					, 0, 18, 0, 0, "left", ScriptLib.COLOR_WITHE_)));
		} else {
			// The first PK_Rank entry's score is taken as the leader's; for example, 5000 minus a
			// best of 4200 shows a gap of 800. parseInt throws if that score isn't numeric.
			int price = Integer.parseInt((String) ((ObjectMap) SeiverData.PK_Rank.get(0)).get("score"));
			ScriptLib.rank_over_price.setTexture(new TextTexture(
					ScriptLib.setString("您距离第一名还有" + (price - PersonalData.bestScore_Rank) + "分，请继续加油哦！"
							 , 0, 18, 0, 0, "left", ScriptLib.COLOR_WITHE_)));
		}
		((TextTexture) ScriptLib.rank_over_rank.texture).setText(Integer.toString(ScriptLib.gameRankNum));
		ScriptLib.rank_over_rank.setValid(true);
		ScriptLib.rank_over_price.setValid(true);
		this.lib.rank_over_eff(ScriptLib.formName);
	}
}
