/*
 * While main is the current form and NewActivity.isResume is true, spawns one pooled particle of
 * id 5 at a random spot on the form. ScriptLib$82$1 removes and recycles it on its event 16, and
 * ScriptLib$82$2 plays a sound after a 0.05-second delay. With no current form, or any other form,
 * nothing is spawned.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.particle.ParticleManager;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;
import com.garrilio.lib.ui.FormRouter;
import com.velbeno.popstar.NewActivity;

class ScriptLib$82 implements TweenCallback {

	private final Component form;

	ScriptLib$82(Component form) {
		this.form = form;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		if (FormRouter.currentForm() == null) {
			return;
		}
		if ((FormRouter.currentForm().name.equals("main")) && (NewActivity.isResume)) {
			Component particle = ParticleManager.obtainSprite(5);
			// x is drawn from random(0, 480) and y from random(0, 300), so the spot stays within
			// that area of the form.
			particle.setPosition(ScriptLib.random(0, 480), ScriptLib.random(0, 300));
			this.form.addDisplayable(particle);
			particle.addParticleEventListener(16, new ScriptLib$82$1(this, this.form, particle));
			// The delay runs on a fresh blank Component only to time the sound.
			TweenSequence.delay(new Component(null), 0.05F).setCallback(new ScriptLib$82$2(this));
		}
	}
}
