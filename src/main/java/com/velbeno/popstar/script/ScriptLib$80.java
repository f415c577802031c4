/*
 * Plays a firework at the stored position with the stored id on mainForm. While gameform is
 * current it plays nothing and resets addIndex to 0 instead.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

class ScriptLib$80 implements TweenCallback {
	private final float x;
	private final float y;
	private final int id;

	ScriptLib$80(float x, float y, int id) {
		this.x = x;
		this.y = y;
		this.id = id;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// When no form is current the else branch runs, so the firework still plays.
		if ((FormRouter.currentForm() != null) && (FormRouter.currentForm().name.equals("gameform"))) {
			ScriptLib.addIndex = 0.0F;
		} else {
			ScriptLib.playFireworks(ScriptLib.mainForm, this.x, this.y, this.id);
		}
	}
}
