package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.velbeno.popstar.script.ScriptLib;

/**
 * Runs when the opening tween ends: it marks the game as running and, if no move is left, ends the
 * round right away.
 */
class GameForm$1 implements TweenCallback{
			final GameForm $outer;

			GameForm$1(GameForm $outer) {
				this.$outer = $outer;
			}

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				ScriptLib.gamerunning = true;
				$outer.setGameRun();
				if($outer.gameStuck()){
					$outer.setGameOver();
					// The same branches as GameForm$9: outside pattern 0 and below stage 2 it adds
					// the bonus; otherwise it shows the leftover count and its reward.
					if(ScriptLib.gamePatten!=0&&$outer.stage<2){
						$outer.calBonus();
						$outer.showScore();
					}else{
						$outer.lastBoxNum = $outer.clearLastBox();
						$outer.promptLastNum();
						$outer.celRewardScore();
					}
				}
			}
	 	}
