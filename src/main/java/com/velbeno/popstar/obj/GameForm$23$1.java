/*
 * Second step of a single-cell pop: disposes the box at [ii][jj], then, unless text is set, waits
 * 0.4 s and lets GameForm$23$1$1 run boxDrop.
 */
package com.velbeno.popstar.obj;

import android.util.Log;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;
import com.velbeno.popstar.NewActivity;

class GameForm$23$1 implements TweenCallback{
		final GameForm$23 $outer;
		private final int ii;
		private final int jj;

		GameForm$23$1(GameForm$23 $outer, int ii, int jj) {
			this.$outer = $outer;
			this.ii = ii;
			this.jj = jj;
		}

		@Override
		public void onEvent(int arg0, BaseTween<?> arg1) {
			if($outer.$outer.boxArray[ii][jj]!=null){
				$outer.$outer.boxArray[ii][jj].dispose();
				$outer.$outer.boxArray[ii][jj] = null;
			}
			// Exceptions from the scheduling are caught: they are logged under tag when isShowLog
			// is set and always printed, so they do not reach the tween manager.
			try{
				if(!$outer.$outer.text){
					TweenSequence.after(new Component(null),0.4f).setCallback(new GameForm$23$1$1(this));
				}
			}catch(Exception e){
				if(NewActivity.isShowLog)
				Log.e("tag", "执行drop发生异常");
				e.printStackTrace();
			}
			
		}
		 	
}
