/*
 * Calls boxDrop on the owning GameForm once the count-based wait set by GameForm$7$1 ends.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class GameForm$7$1$1 implements TweenCallback{
			final GameForm$7$1 $outer;

			GameForm$7$1$1(GameForm$7$1 $outer) {
				this.$outer = $outer;
			}

			@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					$outer.$outer.$outer.boxDrop();
				}
		 	
}
