/*
 * Increments the shared word_step on every call. It then calls showGuanBiao again only when the
 * style matches the current form: style 0 needs gameperson, and style 1 needs changenumber.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.ui.FormRouter;

class ScriptLib$79 implements TweenCallback {
	private final int style;
	private final Component word;

	ScriptLib$79(int style, Component word) {
		this.style = style;
		this.word = word;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// word_step rises even when no form matches, so it counts calls rather than redraws.
		ScriptLib.word_step++;
		// Any other style, no current form, or a form that has changed means no showGuanBiao call
		// is made.
		if ((this.style == 0) && (FormRouter.currentForm() != null)
				&& (FormRouter.currentForm().name.equals("gameperson"))) {
			ScriptLib.showGuanBiao(this.style, this.word);
		} else if ((this.style == 1) && (FormRouter.currentForm() != null)
				&& (FormRouter.currentForm().name.equals("changenumber"))) {
			ScriptLib.showGuanBiao(this.style, this.word);
		}
	}
}
