package com.garrilio.lib.ui;

import com.garrilio.lib.scene.Component;

/**
 * An &lt;MTextbox&gt; text field; its text comes from the text attribute or setTexture.
 */
public class TextboxComponent extends Component {
	public TextboxComponent(Component parent) {
		// Adds no behaviour to Component; text comes from the XML or setTexture.
		super(parent);
	}
}
