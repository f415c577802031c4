/*
 * Removes the save component from the GameForm two levels out and disposes it once the type 3
 * tween from GameForm$31$1 ends.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;

class GameForm$31$1$1 implements TweenCallback{
		final GameForm$31$1 $outer;
		private final Component save;

		GameForm$31$1$1(GameForm$31$1 $outer, Component save) {
			this.$outer = $outer;
			this.save = save;
		}

		@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						$outer.$outer.$outer.rmDisplayable(save);
						save.dispose();
					}
		 	
}
