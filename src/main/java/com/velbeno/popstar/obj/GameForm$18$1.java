/*
 * Second step of the level intro: tweens levelInfo_1_1 and levelInfo_2_1 on type 0 to x 800 over 1
 * s, keeping each label's current y.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$18$1 implements TweenCallback{
			final GameForm$18 $outer;

			GameForm$18$1(GameForm$18 $outer) {
				this.$outer = $outer;
			}

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				Tween.to(ScriptLib.levelInfo_1_1,0,1f).target(800,ScriptLib.levelInfo_1_1.y).build().start(Globals.tweenManager);
				// Only the second tween gets the callback; both last 1 s and start together, so it
				// ends with the first.
				Tween.to(ScriptLib.levelInfo_2_1,0,1f).target(800,ScriptLib.levelInfo_2_1.y).build().start(Globals.tweenManager)
				.setCallback(new GameForm$18$1$1(this));
			}
		 	
}
