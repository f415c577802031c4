/*
 * Tween callback that opens the game form, killing all tweens, once the music form has been shown
 * or music is muted; otherwise it shows the music form. Then it passes
 * -PaymentLib.FIGHT_RANK_START to updatePersonCrytal, reports ItemID_RANK_PK and resets showPiPei
 * to -1.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.garrilio.lib.tables.SystemHelper;
import com.garrilio.lib.ui.FormRouter;
import com.velbeno.popstar.PaymentLib;
import com.velbeno.popstar.PersonalData;

class ScriptLib$58 implements TweenCallback {
	final ScriptLib this$0;

	ScriptLib$58(final ScriptLib this$0) {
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
		// These steps run on both branches, including the one that only shows the music form.
		PersonalData.updatePersonCrytal(-PaymentLib.FIGHT_RANK_START, null);

		PaymentLib.addPlace("1", PaymentLib.ItemID_RANK_PK, null, null);
		ScriptLib.showPiPei = -1;
	}
}
