/*
 * Closes the owning TextDialog immediately on click, skipping any remaining paragraphs, and
 * reports the click as handled.
 */
package com.garrilio.lib.ui;

import com.garrilio.lib.scene.ClickListener;
import com.garrilio.lib.scene.Component;

final class SkipClickListener implements ClickListener {
	final TextDialog owner;
	SkipClickListener(TextDialog c){
		owner = c;
	}
	
	public final boolean onClick(Component com, byte eventId,String... params) {
		owner.close();
		return true;
	}
}
