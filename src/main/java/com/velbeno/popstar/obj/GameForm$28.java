/*
 * Calls checkGameOver on the owning GameForm when its tween completes, with no other effect.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class GameForm$28 implements TweenCallback{
						final GameForm $outer;

						GameForm$28(GameForm $outer) {
							this.$outer = $outer;
						}

						@Override
						public void onEvent(int arg0, BaseTween<?> arg1) {
								$outer.checkGameOver();
						}
		 	
}
