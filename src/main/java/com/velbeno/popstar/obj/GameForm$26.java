/*
 * Takes a finished score sprite out of view: it removes s from ScriptLib.gameForm and adds it to
 * the form's scoreMap.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$26 implements TweenCallback{
		final GameForm $outer;
		private final Component s;

		GameForm$26(GameForm $outer, Component s) {
			this.$outer = $outer;
			this.s = s;
		}

		@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				ScriptLib.gameForm.rmDisplayable(s);
				$outer.scoreMap.add(s);
			}
		 	
}
