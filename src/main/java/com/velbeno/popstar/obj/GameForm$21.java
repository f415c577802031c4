/*
 * Calls boxMoveLeft, clears ban_touch so touch works again, then calls checkGameOver.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class GameForm$21 implements TweenCallback{
				final GameForm $outer;

				GameForm$21(GameForm $outer) {
					this.$outer = $outer;
				}

				@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					$outer.boxMoveLeft();
					$outer.ban_touch = false;
					// The check runs last, so it sees the board after boxMoveLeft.
					$outer.checkGameOver();
				}
		 	
}
