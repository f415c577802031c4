/*
 * Tweens the save component's type 3 value to 0.1 over 0.5 s, then GameForm$31$1$1 removes and
 * disposes it.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.garrilio.lib.scene.Component;

class GameForm$31$1 implements TweenCallback{
			final GameForm$31 $outer;
			private final Component save;

			GameForm$31$1(GameForm$31 $outer, Component save) {
				this.$outer = $outer;
				this.save = save;
			}

			@Override
					public void onEvent(int arg0, BaseTween<?> arg1) {
						Tween.to(save,3,0.5f).target(0.1f).start(Globals.tweenManager)
						.setCallback(new GameForm$31$1$1(this, save));
					}
		 	
		}
