/*
 * Third link of the reward chain: it runs lastScoreMove with level_reward_num and bonusScore, then
 * waits 1.3 s before GameForm$13$1$1 moves the labels away.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$13$1 implements TweenCallback{
			final GameForm$13 $outer;

			GameForm$13$1(GameForm$13 $outer) {
				this.$outer = $outer;
			}

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				$outer.$outer.lastScoreMove(ScriptLib.level_reward_num,$outer.$outer.bonusScore);
				// Counted from GameForm$13's trigger, the labels start moving 1 + 1.3 = 2.3 s
				// later.
				TweenSequence.after(new Component(null),1.3f).setCallback(new GameForm$13$1$1(this));
			}
		 	
}
