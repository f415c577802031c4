/*
 * Advances the owning TextDialog to its next paragraph on click, always reporting the click as
 * handled.
 */
package com.garrilio.lib.ui;

import com.garrilio.lib.scene.ClickListener;
import com.garrilio.lib.scene.Component;

final class NextClickListener implements ClickListener {
	final TextDialog owner;
	NextClickListener(TextDialog c){
		owner = c;
	}
	public final boolean onClick(Component sourceCom, byte eventId,String... params){
		owner.showNext();
		return true;
	}
}
