/*
 * Tweens level_vip on type 0 to 800 and 460 over 0.5 s, then lets GameForm$15$1$1$1 hide it and
 * set isPromptVip.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$15$1$1 implements TweenCallback{
			final GameForm$15$1 $outer;

			GameForm$15$1$1(GameForm$15$1 $outer) {
				this.$outer = $outer;
			}

			@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					Tween.to(ScriptLib.level_vip,0,0.5f).target(800,460).start(Globals.tweenManager)
					.setCallback(new GameForm$15$1$1$1(this));
				}
		 	
}
