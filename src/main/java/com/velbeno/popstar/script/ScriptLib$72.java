/*
 * Finishes the VIP upgrade display. It adds the VIP particle for person_VIP to the centre head
 * component and shows center_vip_particle with animated particle sprite 14. The flags isChangeName
 * and isGetUpVip are both cleared.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.AnimatedSprite;
import com.velbeno.popstar.PersonalData;

class ScriptLib$72 implements TweenCallback {
	final ScriptLib lib;

	ScriptLib$72(ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		ScriptLib.addVipParticle(ScriptLib.center_person_head, PersonalData.person_VIP);
		ScriptLib.isChangeName = false;
		ScriptLib.center_vip_particle.setTexture(new AnimatedSprite("particle", 14));
		// The component is made visible only after its new sprite is set, so it appears with that
		// sprite.
		ScriptLib.center_vip_particle.setValid(true);
		ScriptLib.isGetUpVip = false;
	}
}
