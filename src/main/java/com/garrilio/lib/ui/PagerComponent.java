package com.garrilio.lib.ui;

import com.garrilio.lib.scene.Component;

/**
 * The built-in "HualePager" component: a paged container laid out by its XML.
 */
public class PagerComponent extends Component {
	public PagerComponent(Component parent) {
		// Adds no behaviour to Component; its XML gives the pages and layout.
		super(parent);
	}
}
