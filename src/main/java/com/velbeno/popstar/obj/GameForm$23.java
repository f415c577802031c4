/*
 * First step of a single-cell pop: it sets ban_touch, starts a bubble at cell [ii][jj] if a box is
 * there, and after 0.1 s hands off to GameForm$23$1.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$23 implements TweenCallback{
		final GameForm $outer;
		private final int ii;
		private final int jj;

		GameForm$23(GameForm $outer, int ii, int jj) {
			this.$outer = $outer;
			this.ii = ii;
			this.jj = jj;
		}

		@Override
		public void onEvent(int arg0, BaseTween<?> arg1) {
			{
				$outer.ban_touch = true;
				if($outer.boxArray[ii][jj]!=null){
					$outer.bubbleFly($outer,jj*48, ii*49+ScriptLib.BOX_DIS_GROUND,$outer.boxArray[ii][jj].actionId);
				}
				// This is scheduled even for an empty cell, so the drop step still follows.
				TweenSequence.after(new Component(null),0.1f).setCallback(new GameForm$23$1(this,ii,jj));
			}
		}
		 	
}
