/*
 * Runs 0.1 s after GameForm$11 starts a bubble at cell [ii][jj]; it disposes that cell's box and
 * clears the slot.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class GameForm$11$1 implements TweenCallback{
		final GameForm$11 $outer;
		private final int ii;
		private final int jj;

		GameForm$11$1(GameForm$11 $outer, int ii, int jj) {
			this.$outer = $outer;
			this.ii = ii;
			this.jj = jj;
		}

		@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					// A slot that is already empty is skipped, so a later callback on the same
					// cell does nothing.
					if($outer.$outer.boxArray[ii][jj] != null){
						$outer.$outer.boxArray[ii][jj].dispose();
						$outer.$outer.boxArray[ii][jj] = null;
					}
				}
		 	
}
