/*
 * Listener on the VIP success particle: whenever it receives an event, it hides that component
 * with setValid(false) and returns false.
 */
package com.velbeno.popstar.script;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.EventListener;
import com.garrilio.lib.scene.EventSender;

class ScriptLib$74$2 implements EventListener {
	final ScriptLib$74 parent;
	private final Component vipSuc;

	ScriptLib$74$2(ScriptLib$74 parent, Component vipSuc) {
		this.parent = parent;
		this.vipSuc = vipSuc;
	}

	@Override
	public boolean onRecvEvent(int i, EventSender sender, Object... args) {
		vipSuc.setValid(false);
		return false;
	}
}
