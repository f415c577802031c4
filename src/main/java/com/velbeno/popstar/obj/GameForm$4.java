/*
 * On any event it tweens the form's pass component on type 0 to 400 and 260 over 1 s, and returns
 * false.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.Tween;

import com.garrilio.lib.Globals;
import com.garrilio.lib.scene.EventSender;
import com.garrilio.lib.scene.EventListener;

class GameForm$4 implements EventListener{
			final GameForm $outer;

			GameForm$4(GameForm $outer) {
				this.$outer = $outer;
			}

			@Override
			public boolean onRecvEvent(int arg0, EventSender arg1,
					Object... arg) {
				Tween.to($outer.pass, 0, 1f)
				.target(400,260).start(Globals.tweenManager);
				return false;
			}
		 	
}
