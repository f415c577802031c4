/*
 * GameForm$6 registers this for event 2 on comb; it removes comb from the form and adds it to
 * bombMap.
 */
package com.velbeno.popstar.obj;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.EventSender;
import com.garrilio.lib.scene.EventListener;

class GameForm$6$1 implements EventListener{
		final GameForm$6 $outer;
		private final Component comb;

		GameForm$6$1(GameForm$6 $outer, Component comb) {
			this.$outer = $outer;
			this.comb = comb;
		}

		@Override
		public boolean onRecvEvent(int arg0, EventSender arg1,
				Object... arg) {
			$outer.$outer.rmDisplayable(comb);
			$outer.$outer.bombMap.add(comb);
			return false;
		}
	
 }
