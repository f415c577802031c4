/*
 * Last step of the reward display chain: once the label slide ends it sets isLastScore and hides
 * level_reward and level_last with setValid(false).
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.velbeno.popstar.script.ScriptLib;

class GameForm$13$1$1$1 implements TweenCallback{
				final GameForm$13$1$1 $outer;

				GameForm$13$1$1$1(GameForm$13$1$1 $outer) {
					this.$outer = $outer;
				}

				@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					$outer.$outer.$outer.$outer.isLastScore = true;
					ScriptLib.level_reward.setValid(false);
					ScriptLib.level_last.setValid(false);
				}
			}
