/*
 * Marks the game running, both in ScriptLib.gamerunning and through setGameRun, and calls isPass
 * when gameStuck reports no move left.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.velbeno.popstar.script.ScriptLib;

class GameForm$2 implements TweenCallback{
			final GameForm $outer;

			GameForm$2(GameForm $outer) {
				this.$outer = $outer;
			}

			@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					ScriptLib.gamerunning = true;
					$outer.setGameRun();
					if($outer.gameStuck()){
						$outer.isPass();
					}
				}
		 	
}
