package com.velbeno.popstar.script;

import com.garrilio.lib.scene.TextTexture;

/**
 * Shows the ladder's remaining time on the GL thread, which draws it; a failure loads the list
 * again, as the load's own failure does.
 */
class ScriptLib$60$1 implements Runnable {
	final ScriptLib$60 this$1;

	ScriptLib$60$1(final ScriptLib$60 this$1) {
		this.this$1 = this$1;
	}

	@Override
	public void run() {
		try {
			// Made visible before the new text is set; the text uses style font 0, size 16, left
			// aligned, white.
			ScriptLib.rank_time.setValid(true);
			ScriptLib.rank_time.setTexture(new TextTexture(ScriptLib.setString(this$1.this$0.getRankLastTime(ScriptLib.rankLastTime), 1, 16, 0, 0, "left", ScriptLib.COLOR_WITHE_)));
		} catch (Exception e) {
			// Any failure loads the list again and restarts the intertitle check.
			this$1.this$0.addRankList();
			this$1.this$0.setStarInterTime();
		}
	}
}
