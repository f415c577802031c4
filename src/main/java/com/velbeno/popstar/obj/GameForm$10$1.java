/*
 * Second link of the title chain: when its wait ends it tweens the title's type 0 values to 800
 * and 400 over 0.5 s, then hands the title to GameForm$10$1$1.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.garrilio.lib.scene.Component;

class GameForm$10$1 implements TweenCallback{
		final GameForm$10 $outer;
		private final Component title;

		GameForm$10$1(GameForm$10 $outer, Component title) {
			this.$outer = $outer;
			this.title = title;
		}

		@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				Tween.to(title, 0, 0.5f).target(800,400).start(Globals.tweenManager).setCallback(new GameForm$10$1$1(this, title));
			}
		 	
}
