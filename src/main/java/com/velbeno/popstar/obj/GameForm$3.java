package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.velbeno.popstar.script.ScriptLib;

/**
 * Marks the game as running. If no move is left, it ends the round, counts the leftover boxes and
 * shows them or checks pass.
 */
class GameForm$3 implements TweenCallback{
			final GameForm $outer;

			GameForm$3(GameForm $outer) {
				this.$outer = $outer;
			}

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				ScriptLib.gamerunning = true;
				$outer.setGameRun();
				if($outer.gameStuck()){
					$outer.setGameOver();
					$outer.lastBoxNum = $outer.clearLastBox();
					// More than one leftover box shows the prompt. One or none goes straight to
					// the pass check.
					if($outer.lastBoxNum>1){
						$outer.promptLastNum();
						
						// Bonus applies only when the pattern is not 0 and the stage is below 2.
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
