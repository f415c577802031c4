package com.garrilio.lib.ui;

import com.garrilio.lib.scene.Component;

/**
 * The built-in "HualeScene" component: a scene container laid out by its XML.
 */
public class SceneComponent extends Component {
	public SceneComponent(Component parent) {
		// Adds no behaviour to Component; its XML gives the scene contents.
		super(parent);
	}
}
