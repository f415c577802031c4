/*
 * Event listener that marks pk_over_parcile invalid on any received event and returns false
 * regardless of the event type.
 */
package com.velbeno.popstar.script;

import com.garrilio.lib.scene.EventListener;
import com.garrilio.lib.scene.EventSender;

class ScriptLib$55 implements EventListener {
	final ScriptLib lib;

	ScriptLib$55(final ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public boolean onRecvEvent(int type, final EventSender sender, Object... args) {
		ScriptLib.pk_over_parcile.setValid(false);
		return false;
	}
}
