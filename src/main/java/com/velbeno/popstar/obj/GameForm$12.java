/*
 * Scans boxArray when its tween ends: an empty board sets islastbox, while any remaining box leads
 * to a call to clearLastBox.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class GameForm$12 implements TweenCallback{
			final GameForm $outer;

			GameForm$12(GameForm $outer) {
				this.$outer = $outer;
			}

			@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					// true while any box is still left on the board
					boolean b = false;
					// Both bounds are fixed at 10, so boxArray must be at least 10 by 10.
					for(int i=0;i<10;i++){
						for(int j=0;j<10;j++){
							if($outer.boxArray[i][j]!=null){
								b = true;
							}
						}
					}
					if(!b){
						$outer.islastbox = true;
					}else{
						$outer.clearLastBox();
					}
				}
		 	
}
