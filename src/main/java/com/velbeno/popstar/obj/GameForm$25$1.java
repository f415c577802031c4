/*
 * Closes the box change effect: resets boxChangeState to 0 and calls checkGameOver on the owning
 * GameForm.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;

class GameForm$25$1 implements TweenCallback{
		final GameForm$25 $outer;
		private final Component box;

		GameForm$25$1(GameForm$25 $outer, Component box) {
			this.$outer = $outer;
			this.box = box;
		}

		@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					// park the box off screen
					box.setPosition(800f, 800f);
					// The reset comes before the check, so checkGameOver sees the change as
					// finished.
					$outer.$outer.boxChangeState=0;
					$outer.$outer.checkGameOver();
				}
		 	
}
