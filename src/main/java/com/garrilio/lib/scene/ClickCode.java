package com.garrilio.lib.scene;

/**
 * A parsed onClick or onBack code "action,arg,arg...".
 */
public final class ClickCode {
	public final Component source;
	/**
	 * action and args stay unset until the code string is parsed; source never changes.
	 */
	public byte action;
	public String[] args;

	public ClickCode(Component source) {
		this.source = source;
	}
}
