/*
 * Pops one cell when its tween ends: it starts a bubble at the cell's spot, then, 0.1 s later,
 * GameForm$11$1 removes the box.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$11 implements TweenCallback{
		final GameForm $outer;
		private final int ii;
		private final int jj;

		GameForm$11(GameForm $outer, int ii, int jj) {
			this.$outer = $outer;
			this.ii = ii;
			this.jj = jj;
		}

		@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				{
					if($outer.boxArray[ii][jj]!=null){
						// Columns step 48 and rows 49, with rows offset by BOX_DIS_GROUND; row 2,
						// column 3 gives x 144 and y 98 plus that offset.
						$outer.bubbleFly($outer,jj*48, ii*49+ScriptLib.BOX_DIS_GROUND,$outer.boxArray[ii][jj].actionId);
						TweenSequence.after(new Component(null),0.1f).setCallback(new GameForm$11$1(this,ii,jj));
					}
				}
			}
		 	
}
