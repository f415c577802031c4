/*
 * First step of a chained pop: it sets ban_touch, starts a bubble at [ii][jj] if the cell holds a
 * box, and after 0.1 s passes count on to GameForm$7$1.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$7 implements TweenCallback{
		final GameForm $outer;
		private final int ii;
		private final int jj;
		private final int count;

		GameForm$7(GameForm $outer, int ii, int jj, int count) {
			this.$outer = $outer;
			this.ii = ii;
			this.jj = jj;
			this.count = count;
		}

		@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					$outer.ban_touch = true;
					if($outer.boxArray[ii][jj]!=null){
						$outer.bubbleFly($outer,jj*48, ii*49+ScriptLib.BOX_DIS_GROUND,$outer.boxArray[ii][jj].actionId);
					}
					// This is scheduled even when the cell is empty, so the drop step still runs.
					TweenSequence.after(new Component(null),0.1f).setCallback(new GameForm$7$1(this,ii,jj,count));
				}
		 	
}
