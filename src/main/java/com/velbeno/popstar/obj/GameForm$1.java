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
					// The count of boxes left decides the branch below: more than one shows the
					// leftover prompt, otherwise pass is checked at once.
					$outer.lastBoxNum = $outer.clearLastBox();
					if($outer.lastBoxNum>1){
						$outer.promptLastNum();
						
						// Bonus is added here only outside pattern 0 and below stage 2.
						if(ScriptLib.gamePatten!=0&&ScriptLib.stage<2){
							$outer.calBonus();
							$outer.showScore();
						}
					}else{
						$outer.isPass();
					}
				}
			}
	 	}
