/*
 * Start of the VIP chain: when its tween ends it waits 1.5 s, then GameForm$15$1 moves vipscore.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;

class GameForm$15 implements TweenCallback{
			final GameForm $outer;

			GameForm$15(GameForm $outer) {
				this.$outer = $outer;
			}

			@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					TweenSequence.after(new Component(null),1.5f).setCallback(new GameForm$15$1(this));
				}
		 	
}
