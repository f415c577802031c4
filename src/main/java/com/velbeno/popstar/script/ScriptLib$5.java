/*
 * Tween callback that gives vip_particle a fresh AnimatedSprite texture, enables it with
 * setValid(true) and clears isGetUpVip. The texture is set before the particle is made valid.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.AnimatedSprite;

class ScriptLib$5 implements TweenCallback {
	final ScriptLib this$0;

	ScriptLib$5(final ScriptLib this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		ScriptLib.vip_particle.setTexture(new AnimatedSprite("particle", 14));
		ScriptLib.vip_particle.setValid(true);
		ScriptLib.isGetUpVip = false;
	}
}
