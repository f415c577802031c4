/*
 * Tween callback that, when invoked, attaches the VIP particle for the player's PersonalData VIP
 * level to fight_person_head.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.velbeno.popstar.PersonalData;

class ScriptLib$37 implements TweenCallback {
	final ScriptLib this$0;

	ScriptLib$37(final ScriptLib this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		ScriptLib.addVipParticle(ScriptLib.fight_person_head, PersonalData.person_VIP);
	}
}
