package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.a.a;
import aurelienribon.tweenengine.a.e;

import com.garrilio.lib.GameEngine;
import com.velbeno.popstar.script.ScriptLib;

/**
 * Moves fight_stage to 160,0 and scales it to 0.6 over one second.
 */
class GameForm$19$1 implements TweenCallback{
				final GameForm$19 $outer;

				GameForm$19$1(GameForm$19 $outer) {
					this.$outer = $outer;
				}

				@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					// 20*8 gives an x target of 160.
					Tween.a(ScriptLib.fight_stage,0,1f).a(20*8,0).ease(e.c).start(GameEngine.tweenManager);
					// Only the scale tween carries the callback. Both last one second, so boxes
					// load when both end.
					Tween.a(ScriptLib.fight_stage,1,1f).ease(a.c).a(0.6f,0.6f).start(GameEngine.tweenManager)
					.setCallback(new GameForm$19$1$1(this));
					
				}
			}
