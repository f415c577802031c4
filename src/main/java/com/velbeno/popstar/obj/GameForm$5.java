/*
 * Refreshes the score display, then starts addScoreMove from moveX and moveY with curscorenum, all
 * read from the owning GameForm when the tween ends.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class GameForm$5 implements TweenCallback{
				final GameForm $outer;

				GameForm$5(GameForm $outer) {
					this.$outer = $outer;
				}

				@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					$outer.showScore();
					$outer.addScoreMove($outer.moveX, $outer.moveY, $outer.curscorenum);
				}
		 	
}
