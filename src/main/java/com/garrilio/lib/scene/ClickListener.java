package com.garrilio.lib.scene;

/**
 * Receives a component's click with the action and arguments of its onClick code.
 */
public interface ClickListener {
	/**
	 * args holds the comma-separated fields that follow the action in the code.
	 */
	boolean onClick(Component component, byte action, String... args);
}
