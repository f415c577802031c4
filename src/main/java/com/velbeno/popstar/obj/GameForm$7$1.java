/*
 * Second step of a chained pop: it disposes the box at [ii][jj] and schedules boxDrop through
 * GameForm$7$1$1 after a wait that grows with count.
 */
package com.velbeno.popstar.obj;

import android.util.Log;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;
import com.velbeno.popstar.NewActivity;

class GameForm$7$1 implements TweenCallback{
		final GameForm$7 $outer;
		private final int ii;
		private final int jj;
		private final int count;

		GameForm$7$1(GameForm$7 $outer, int ii, int jj, int count) {
			this.$outer = $outer;
			this.ii = ii;
			this.jj = jj;
			this.count = count;
		}

		@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				
				try{
					if($outer.$outer.boxArray[ii][jj] != null){
						$outer.$outer.boxArray[ii][jj].dispose();
						$outer.$outer.boxArray[ii][jj] = null;
					}
					// The wait is 0.06 s per count: count 5 waits 0.3 s, and count 0 waits
					// nothing.
					TweenSequence.after(new Component(null),(0.06f)*count).setCallback(new GameForm$7$1$1(this));
					
				}
				catch(Exception e){
					// Failures are logged under tag only when isShowLog is on, but they are always
					// printed.
					if(NewActivity.isShowLog)
					Log.e("tag", "执行drop发生异常");
					e.printStackTrace();
				}
				
			}
		 	
}
