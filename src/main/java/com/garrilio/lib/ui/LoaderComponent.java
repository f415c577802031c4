package com.garrilio.lib.ui;

import com.garrilio.lib.scene.Component;

/**
 * The built-in "LoaderUI" component: a loading display laid out by its XML.
 */
public class LoaderComponent extends Component {
	public LoaderComponent(Component parent) {
		// Adds no behaviour to Component; its XML gives the children and layout.
		super(parent);
	}
}
