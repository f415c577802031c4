/*
 * Particle event listener that removes its particle from the form and recycles it into
 * ParticleManager under the stored id. It does this whenever any event arrives and then returns
 * false. Removal from the form comes first, so the sprite is off the form before it goes back to
 * the manager.
 */
package com.velbeno.popstar.script;

import com.garrilio.lib.particle.ParticleManager;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.EventListener;
import com.garrilio.lib.scene.EventSender;

class ScriptLib$8 implements EventListener {
	private final int id;
	private final Component form;
	private final Component particle;

	ScriptLib$8(Component form, Component particle, int id) {
		this.form = form;
		this.particle = particle;
		this.id = id;
	}

	@Override
	public boolean onRecvEvent(int i, EventSender sender, Object... args) {
		this.form.rmDisplayable(this.particle);
		ParticleManager.recycleSprite(this.particle, this.id);
		return false;
	}
}
