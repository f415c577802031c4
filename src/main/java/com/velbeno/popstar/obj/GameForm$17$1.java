/*
 * Calls isPass on the owning GameForm once the 0.5 s wait set by GameForm$17 ends.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class GameForm$17$1 implements TweenCallback{
			final GameForm$17 $outer;

			GameForm$17$1(GameForm$17 $outer) {
				this.$outer = $outer;
			}

			@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						$outer.$outer.isPass();
					}
		 	
}
