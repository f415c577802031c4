package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.a.i;

import com.garrilio.lib.GameEngine;
import com.garrilio.lib.scene.Component;

/**
 * Starts the change effect: the box pops to 2.5 times its size, then shrinks back to 1 over 0.3
 * seconds.
 */
class GameForm$25 implements TweenCallback{
		final GameForm $outer;
		private final Component box;

		GameForm$25(GameForm $outer, Component box) {
			this.$outer = $outer;
			this.box = box;
		}

		@Override
		public void onEvent(int arg0, BaseTween<?> arg1) {
			// The scale is set at once before the tween, so the shrink starts from 2.5.
			box.setScale(2.5f, 2.5f);
			Timeline.o().p().push(Tween.a(box,1,0.3f).ease(i.a).a(1, 1))
			.start(GameEngine.tweenManager).setCallback(new GameForm$25$1(this, box));
		}
		 	
}
