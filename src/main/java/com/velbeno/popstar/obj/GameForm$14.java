/*
 * Credits a flying score piece when its tween ends: it hides component c, adds score to
 * ScriptLib.score and redraws with showScore.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$14 implements TweenCallback{
		final GameForm $outer;
		private final Component c;
		private final int score;

		GameForm$14(GameForm $outer, Component c, int score) {
			this.$outer = $outer;
			this.c = c;
			this.score = score;
		}

		@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				c.setValid(false);
				// The total rises only when this tween completes, so each piece adds its own score
				// at arrival.
				ScriptLib.score += score;
				$outer.showScore();
			}
		 	
}
