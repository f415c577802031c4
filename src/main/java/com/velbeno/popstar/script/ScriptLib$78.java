/*
 * Shows the named form through FormRouter, then runs the optional wrapped callback with type 0 and
 * a null source. The form switch therefore always happens before the callback runs.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

class ScriptLib$78 implements TweenCallback {
	private final TweenCallback callback;
	private final String form;

	ScriptLib$78(String form, TweenCallback callback) {
		this.form = form;
		this.callback = callback;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		FormRouter.showForm(this.form);
		if (this.callback != null)
			this.callback.onEvent(0, null);
	}
}
