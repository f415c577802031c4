/*
 * Starts the stage banner chain: when its tween ends it waits 0.5 s, then GameForm$19$1 animates
 * fight_stage.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;

class GameForm$19 implements TweenCallback{
			final GameForm $outer;

			GameForm$19(GameForm $outer) {
				this.$outer = $outer;
			}

			@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
						TweenSequence.after(new Component(null),0.5f).setCallback(new GameForm$19$1(this));
						
				}
		 	
}
