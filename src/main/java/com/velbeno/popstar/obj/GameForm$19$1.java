/*
 * Animates fight_stage with two 1 s tweens started together: type 0 to 160 and 0 with
 * Elastic.INOUT, and type 1 to 0.6 and 0.6 with Back.INOUT.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Elastic;

import com.garrilio.lib.Globals;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$19$1 implements TweenCallback{
				final GameForm$19 $outer;

				GameForm$19$1(GameForm$19 $outer) {
					this.$outer = $outer;
				}

				@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					Tween.to(ScriptLib.fight_stage,0,1f).target(20*8,0).ease(Elastic.INOUT).start(Globals.tweenManager);
					// Only this tween carries the callback; its equal length makes it end along
					// with the Elastic one.
					Tween.to(ScriptLib.fight_stage,1,1f).ease(Back.INOUT).target(0.6f,0.6f).start(Globals.tweenManager)
					.setCallback(new GameForm$19$1$1(this));
					
				}
			}
