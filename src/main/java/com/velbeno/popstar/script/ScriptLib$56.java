/*
 * Tween callback that calls addYanhua on the captured form. While isShowSmallYanHua is set and
 * that form is still the current one by name, it also calls showYanHua again.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.ui.FormRouter;

class ScriptLib$56 implements TweenCallback {
	final ScriptLib lib;
	private final Component form;

	ScriptLib$56(final ScriptLib lib, final Component paramComponent) {
		this.lib = lib;
		this.form = paramComponent;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		ScriptLib.addYanhua(this.form);
		if (ScriptLib.isShowSmallYanHua) {
			// A null current form skips showYanHua.
			if (FormRouter.currentForm() == null) {
				return;
			}
			if (FormRouter.currentForm().name.equals(this.form.name)) {
				this.lib.showYanHua(this.form);
			}
		}
	}
}
