/*
 * Last step of the level intro: clears isGameFormIn and isLevelStageMove, loads the boxes with
 * isResumeGame, and hides both level info labels.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.velbeno.popstar.script.ScriptLib;

class GameForm$18$1$1 implements TweenCallback{
			final GameForm$18$1 $outer;

			GameForm$18$1$1(GameForm$18$1 $outer) {
				this.$outer = $outer;
			}

			@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					ScriptLib.isGameFormIn = false;
					$outer.$outer.$outer.isLevelStageMove = false;
					// loadBox runs only after both labels finish their tween, so the board fills
					// once the intro has played.
					$outer.$outer.$outer.loadBox(ScriptLib.isResumeGame);
					ScriptLib.levelInfo_1_1.setValid(false);
					ScriptLib.levelInfo_2_1.setValid(false);
				}
		 	
}
