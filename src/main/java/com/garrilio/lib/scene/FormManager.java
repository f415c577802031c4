package com.garrilio.lib.scene;

import com.garrilio.lib.ui.Dialog2;

/**
 * The game's form logic: builds its component kinds, binds a form after its XML is read, takes
 * open parameters and every onClick/onBack code. Created with newInstance(), so an implementation
 * needs a public no-arg constructor.
 */
public interface FormManager extends ClickListener {
	/** The component or form for a class key or layout name, or null when none. */
	Component customComponent(Component parent, String name);

	void initialize(Dialog2 form);

	/**
	 * params come as the opener passed them and may be empty.
	 */
	void recvParams(Dialog2 form, Object... params);
}
