/*
 * Re-enables touch input by clearing ban_touch once its tween completes.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class GameForm$27 implements TweenCallback{
					final GameForm $outer;

					GameForm$27(GameForm $outer) {
						this.$outer = $outer;
					}

					@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						$outer.ban_touch = false;
					}
		 	
}
