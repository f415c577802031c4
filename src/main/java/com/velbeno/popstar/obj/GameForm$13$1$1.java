/*
 * Tweens level_reward and level_last on type 0 to x 800, with y 370 and 320 respectively, over 0.5
 * s each.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$13$1$1 implements TweenCallback{
			final GameForm$13$1 $outer;

			GameForm$13$1$1(GameForm$13$1 $outer) {
				this.$outer = $outer;
			}

			@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					Tween.to(ScriptLib.level_reward,0,0.5f).target(800,370).start(Globals.tweenManager);
					// Only this second tween carries the callback; both last 0.5 s and start
					// together, so they finish together.
					Tween.to(ScriptLib.level_last,0,0.5f).target(800,320).start(Globals.tweenManager)
					.setCallback(new GameForm$13$1$1$1(this));
				}
		 	
}
