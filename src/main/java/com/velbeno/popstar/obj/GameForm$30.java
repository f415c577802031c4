/*
 * When its tween ends it clears ismoveleft before calling box_move_left, then sets moveover.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class GameForm$30 implements TweenCallback{
			final GameForm $outer;

			GameForm$30(GameForm $outer) {
				this.$outer = $outer;
			}

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				$outer.ismoveleft = false;
				$outer.box_move_left();
				$outer.moveover = true;
			}
		 	
}
