/*
 * Tween callback that opens the game form once the music form has been shown or music is muted,
 * killing all running tweens first. Otherwise it shows the music form and sets isShowMusic, so the
 * next call takes the game branch.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.garrilio.lib.tables.SystemHelper;
import com.garrilio.lib.ui.FormRouter;

class ScriptLib$43 implements TweenCallback {
	final ScriptLib this$0;

	ScriptLib$43(final ScriptLib this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		if (ScriptLib.isShowMusic || SystemHelper.musicMuted) {
			Globals.tweenManager.killAll();
			FormRouter.showForm("GameForm", "gameform", false, new Object[0]);
		} else {
			FormRouter.showForm(null, "music");
			ScriptLib.isShowMusic = true;
		}
	}
}
