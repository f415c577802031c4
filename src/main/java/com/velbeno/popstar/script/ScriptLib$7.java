/*
 * Turns a component by one degree per call around its centre, then calls setRound with it. This
 * happens only while the given form is the current form.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.ui.FormRouter;

class ScriptLib$7 implements TweenCallback {

	private final Component component;
	private final Component form;

	ScriptLib$7(Component form, Component component) {
		this.form = form;
		this.component = component;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// Both null checks come before form.name is read; if either fails, the call changes
		// nothing.
		if (FormRouter.currentForm() == null)
			return;
		if (this.form == null)
			return;
		if (FormRouter.currentForm().name.equals(this.form.name)) {
			float rorate = this.component.rotate + 1.0F;
			// The angle wraps past 360: for example, 360 becomes 361 and is reset to 0.
			if (rorate > 360.0F)
				rorate = 0.0F;
			this.component.setRotate(this.component.width / 2, this.component.height / 2, rorate);
			ScriptLib.setRound(this.component, this.form);
		}
	}
}
