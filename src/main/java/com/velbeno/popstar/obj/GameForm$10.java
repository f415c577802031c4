/*
 * Entry of the title chain: when its tween ends it calls TweenSequence.after with 0.5 on a fresh
 * empty Component, then passes the same title on to GameForm$10$1.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;

class GameForm$10 implements TweenCallback{
		final GameForm $outer;
		private final Component title;

		GameForm$10(GameForm $outer, Component title) {
			this.$outer = $outer;
			this.title = title;
		}

		@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				TweenSequence.after(new Component(null),0.5f).setCallback(new GameForm$10$1(this, title));
			}
		 	
}
