/*
 * Timer tick: while gameState equals GAME_RUN it lowers limitTime by one and refreshes the
 * display; in any other state the tick changes nothing.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class GameForm$20 implements TweenCallback{
			final GameForm $outer;

			GameForm$20(GameForm $outer) {
				this.$outer = $outer;
			}

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				if($outer.gameState == $outer.GAME_RUN){
					$outer.limitTime--;
					$outer.updateLimitTime();
				}
			}
		 	
}
