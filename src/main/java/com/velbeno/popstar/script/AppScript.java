package com.velbeno.popstar.script;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.FormManager;
import com.garrilio.lib.ui.Dialog2;

/**
 * The form manager class NewActivity hands to setConfig; LauncherListener.create replaces the
 * instance with a ScriptLib, which does the work. On its own it knows no forms and takes no clicks.
 */
public class AppScript implements FormManager {

	/**
	 * No custom components: every name gives null.
	 */
	public Component customComponent(Component parent, String name) {
		return null;
	}

	public void initialize(Dialog2 form) {
	}

	public void recvParams(Dialog2 form, Object... params) {
	}

	/**
	 * Every click code counts as handled, though nothing is done with it.
	 */
	public boolean onClick(Component component, byte action, String... args) {
		return true;
	}
}
