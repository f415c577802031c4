/*
 * Ends the stage banner chain: once the second fight_stage tween ends it clears isLevelStageMove
 * and loads the boxes with isResumeGame.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.velbeno.popstar.script.ScriptLib;

class GameForm$19$1$1 implements TweenCallback{
				final GameForm$19$1 $outer;

				GameForm$19$1$1(GameForm$19$1 $outer) {
					this.$outer = $outer;
				}

				@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					$outer.$outer.$outer.isLevelStageMove = false;
					$outer.$outer.$outer.loadBox(ScriptLib.isResumeGame);
				}
			}
