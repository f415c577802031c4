/*
 * While clearBoxList still holds entries it only sets moveover; otherwise, if gameStuck and not
 * already GAME_OVER, it ends the game with either the bonus or the leftover reward.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.velbeno.popstar.script.ScriptLib;

class GameForm$9 implements TweenCallback{
			final GameForm $outer;

			GameForm$9(GameForm $outer) {
				this.$outer = $outer;
			}

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				if($outer.clearBoxList.size()>0){
					$outer.moveover = true;
				}else{
					// The GAME_OVER check keeps a repeat firing from running the end of game a
					// second time.
					if($outer.gameStuck()&&$outer.gameState!=$outer.GAME_OVER){
						$outer.setGameOver();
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
		 	
}
