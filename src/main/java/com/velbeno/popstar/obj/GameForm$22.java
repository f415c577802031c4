/*
 * Clears the ismoveleft flag on the owning GameForm when its tween completes.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class GameForm$22 implements TweenCallback{
				final GameForm $outer;

				GameForm$22(GameForm $outer) {
					this.$outer = $outer;
				}

				@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					$outer.ismoveleft = false;
				}
		 	
}
