/*
 * Tween callback that runs pk_over_eff on the captured form and adds VIP particles to both
 * over-screen images. It also applies eff_HuXi to pk_over_continue when isSuccess is false.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.SeiverData;

class ScriptLib$48 implements TweenCallback {
	final ScriptLib this$0;
	private final Component form;

	ScriptLib$48(final ScriptLib this$0, final Component paramComponent) {
		this.this$0 = this$0;
		this.form = paramComponent;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		this.this$0.pk_over_eff(form);
		ScriptLib.addVipParticle(ScriptLib.pk_over_self_img, PersonalData.person_VIP);
		// The rival's "vip" entry is parsed with Integer.parseInt, so a missing or non-numeric
		// value throws here.
		ScriptLib.addVipParticle(ScriptLib.pk_over_rival_img, Integer.parseInt((String) SeiverData.PK_Rival.get("vip")));
		if (!ScriptLib.isSuccess) {
			ScriptLib.eff_HuXi(ScriptLib.pk_over_continue);
		}
	}
}
