/*
 * Tween callback that plays the fire effect when its tween event fires, but only if some form is
 * showing and that form's name matches the captured form.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tables.SystemHelper;
import com.garrilio.lib.ui.FormRouter;
import com.velbeno.popstar.LauncherListener;

class ScriptLib$84 implements TweenCallback {
	private final Component form;

	ScriptLib$84(Component form) {
		this.form = form;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// Only play the effect while this form is still the current one
		if (FormRouter.currentForm() != null)
			if (FormRouter.currentForm().name.equals(form.name)) {
				SystemHelper.playEffect(LauncherListener.EFF_FIRE_LITT);
			}
	}

}
