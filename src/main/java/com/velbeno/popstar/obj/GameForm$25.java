/*
 * Runs a box change effect when its tween ends: it sets the box's scale to 2.5, then a one-tween
 * Timeline drives type 1 to 1 and 1 over 0.3 s with Quart.IN before GameForm$25$1 runs.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Quart;

import com.garrilio.lib.Globals;
import com.garrilio.lib.scene.Component;

class GameForm$25 implements TweenCallback{
		final GameForm $outer;
		private final Component box;

		GameForm$25(GameForm $outer, Component box) {
			this.$outer = $outer;
			this.box = box;
		}

		@Override
		public void onEvent(int arg0, BaseTween<?> arg1) {
			box.setScale(2.5f, 2.5f);
			Timeline.createSequence().push(Tween.to(box,1,0.3f).ease(Quart.IN).target(1, 1))
			.start(Globals.tweenManager).setCallback(new GameForm$25$1(this, box));
		}
		 	
}
