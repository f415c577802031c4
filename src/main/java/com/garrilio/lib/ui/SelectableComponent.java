/*
 * A component that centers its pivot on itself and tints grey while active, reverting to white
 * when inactive.
 */
package com.garrilio.lib.ui;

import com.garrilio.lib.HlgeListener;
import com.garrilio.lib.scene.Component;

public final class SelectableComponent extends Component {
	float posX = 0;
	float posY = 0;

	final public void setActive(boolean active) {
		super.setActive(active);
		// Colours change only after rendering has started, as flagged by HlgeListener.rendered;
		// otherwise only the active state changes.
		if(HlgeListener.rendered){
			if (active)setColor(0xFFAAAAAA);
			else setColor(0xFFFFFFFF);
		}
	}

	final public void initialize() {
		setCenterPoint(width()>>1, height()>>1);
	}

	public SelectableComponent(Component parent) {
		super(parent);
	}
}
