/*
 * Final step of the VIP chain: after the level_vip tween ends it sets isPromptVip and hides
 * level_vip.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.velbeno.popstar.script.ScriptLib;

class GameForm$15$1$1$1 implements TweenCallback{
				final GameForm$15$1$1 $outer;

				GameForm$15$1$1$1(GameForm$15$1$1 $outer) {
					this.$outer = $outer;
				}

				@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					$outer.$outer.$outer.$outer.isPromptVip = true;
					ScriptLib.level_vip.setValid(false);
				}
			}
