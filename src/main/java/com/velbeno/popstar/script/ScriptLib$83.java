/*
 * Performs the same cleanup as ScriptLib$8. On any event it removes its particle from the form,
 * recycles it into ParticleManager under the stored id, and returns false. Because the id is
 * passed in, this listener can serve particles of any id.
 */
package com.velbeno.popstar.script;

import com.garrilio.lib.particle.ParticleManager;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.EventListener;
import com.garrilio.lib.scene.EventSender;

class ScriptLib$83 implements EventListener {
	private final Component form;
	private final Component particle;
	private final int id;

	ScriptLib$83(Component form, Component particle, int id) {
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
