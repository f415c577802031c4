/*
 * When its tween ends, and only when gamePatten is not 0, it waits 0.5 s and then has
 * GameForm$17$1 call isPass; in pattern 0 it does nothing.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$17 implements TweenCallback{
			final GameForm $outer;

			GameForm$17(GameForm $outer) {
				this.$outer = $outer;
			}

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				if(ScriptLib.gamePatten!=0){
					TweenSequence.after(new Component(null),0.5f).setCallback(new GameForm$17$1(this));
				}
			}
		 	
}
