/*
 * Moves the VIP score with lastScoreMove, using level_vip_num and vipscore, then waits 0.8 s
 * before GameForm$15$1$1 moves the label away.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$15$1 implements TweenCallback{
			final GameForm$15 $outer;

			GameForm$15$1(GameForm$15 $outer) {
				this.$outer = $outer;
			}

			@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					$outer.$outer.lastScoreMove(ScriptLib.level_vip_num,$outer.$outer.vipscore);
					// Counted from GameForm$15's trigger, the label starts moving 1.5 + 0.8 = 2.3
					// s later.
					TweenSequence.after(new Component(null),0.8f).setCallback(new GameForm$15$1$1(this));
				}
		 	
}
