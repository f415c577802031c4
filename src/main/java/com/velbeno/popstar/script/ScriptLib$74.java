/*
 * Plays the VIP upgrade effect. The icon jumps to scale 1.8 and tweens back to 1.0 over one
 * second, a sound plays, and the success particle (sprite 12) is shown. When the tween calls back,
 * ScriptLib$74$1 clears isGetUpVip, and ScriptLib$74$2 hides the particle on its event 16.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.garrilio.lib.scene.AnimatedSprite;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tables.SystemHelper;
import com.velbeno.popstar.LauncherListener;

class ScriptLib$74 implements TweenCallback {
	private final Component vip;
	private final Component vipSuc;

	ScriptLib$74(Component vip, Component vipSuc) {
		this.vip = vip;
		this.vipSuc = vipSuc;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// Setting the scale before starting the tween makes the tween run from 1.8 down to its 1.0
		// target.
		this.vip.setScale(1.8F, 1.8F);
		Tween.to(this.vip, 1, 1.0F).target(1.0F, 1.0F).start(Globals.tweenManager)
				.setCallback(new ScriptLib$74$1(this));
		SystemHelper.playSound(LauncherListener.EFF_PK_S);
		this.vipSuc.setTexture(new AnimatedSprite("particle", 12));
		this.vipSuc.setValid(true);
		// The listener is attached after the particle is made visible; its handler makes it
		// invisible again.
		this.vipSuc.addParticleEventListener(16, new ScriptLib$74$2(this, this.vipSuc));
	}
}
