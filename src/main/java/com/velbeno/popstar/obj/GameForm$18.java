/*
 * Starts the level intro: when its tween ends it moves levelInfo_2_1 over 1 s to the form's
 * levelInfo_2_1 value, keeping its y, then chains to GameForm$18$1.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$18 implements TweenCallback{
			final GameForm $outer;

			GameForm$18(GameForm $outer) {
				this.$outer = $outer;
			}

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				Tween.to(ScriptLib.levelInfo_2_1, 0, 1f).target($outer.levelInfo_2_1,ScriptLib.levelInfo_2_1.y).start(Globals.tweenManager).setCallback(new GameForm$18$1(this));
			}
		 	
}
