/*
 * Start of the reward chain: when its tween ends it waits 1 s, then GameForm$13$1 moves the bonus
 * score.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;

class GameForm$13 implements TweenCallback{
			final GameForm $outer;

			GameForm$13(GameForm $outer) {
				this.$outer = $outer;
			}

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				TweenSequence.after(new Component(null),1f).setCallback(new GameForm$13$1(this));
			}
		 	
}
