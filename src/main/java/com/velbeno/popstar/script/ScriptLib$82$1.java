/*
 * Cleans up one main-menu particle when an event arrives. It removes the particle from the form
 * and recycles it under the fixed id 5, the id ScriptLib$82 obtained it with, then returns false.
 */
package com.velbeno.popstar.script;

import com.garrilio.lib.particle.ParticleManager;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.EventListener;
import com.garrilio.lib.scene.EventSender;

class ScriptLib$82$1 implements EventListener {
	final ScriptLib$82 parent;
	private final Component form;
	private final Component particle;

	ScriptLib$82$1(ScriptLib$82 parent, Component form, Component particle) {
		this.parent = parent;
		this.form = form;
		this.particle = particle;
	}

	@Override
	public boolean onRecvEvent(int i, EventSender sender, Object... args) {
		form.rmDisplayable(particle);
		ParticleManager.recycleSprite(particle, 5);
		return false;
	}
}
