/*
 * Removes any saved gameSettle entry, calling flush only when such an entry existed, then calls
 * isPass() on the shared gameForm.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.tables.InputHelper;

class ScriptLib$76 implements TweenCallback {
	ScriptLib$76() {
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		if (InputHelper.isSaved("gameSettle")) {
			InputHelper.clearSaved("gameSettle");
			InputHelper.flush();
		}
		ScriptLib.gameForm.isPass();
	}
}
