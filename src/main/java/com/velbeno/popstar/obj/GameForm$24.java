/*
 * A TweenCallback whose onEvent body is empty, so its tween ends with no effect.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class GameForm$24 implements TweenCallback{
			final GameForm $outer;

			GameForm$24(GameForm $outer) {
				this.$outer = $outer;
			}

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				
			}
		 	
}
