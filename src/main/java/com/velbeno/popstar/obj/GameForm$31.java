/*
 * Handles an event from the save component: with ScriptLib.useSave set it waits 0.5 s and runs the
 * type 3 tween chain; otherwise it removes and disposes the component at once.
 */
package com.velbeno.popstar.obj;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.EventSender;
import com.garrilio.lib.scene.EventListener;
import com.garrilio.lib.tween.TweenSequence;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$31 implements EventListener{
		final GameForm $outer;
		private final Component save;

		GameForm$31(GameForm $outer, Component save) {
			this.$outer = $outer;
			this.save = save;
		}

		@Override
		public boolean onRecvEvent(int arg0, EventSender arg1, Object... arg) {
				if(ScriptLib.useSave!=null){
					TweenSequence.after(new Component(null),0.5f).setCallback(new GameForm$31$1(this, save));
				}else{
					$outer.rmDisplayable(save);
					save.dispose();
				}
				return false;
			}
		 	
}
