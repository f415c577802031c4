/*
 * A tween callback that steps the shared static showPiPei through 0, 1, 2 and back to 0. Each step
 * redraws rank_pipei_word with the next text variant (one, two, then three trailing dots) and then
 * calls the library's showPiPei() again. The dots keep looping only as long as those calls bring
 * the callback back.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.TextTexture;

// Cycles the trailing dots of the matchmaking text
class ScriptLib$61 implements TweenCallback {
	final ScriptLib lib;

	ScriptLib$61(ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// A showPiPei value outside 0 to 2 matches no branch, so neither the text is redrawn nor
		// showPiPei() is called.
		if (ScriptLib.showPiPei == 0) {
			ScriptLib.showPiPei = 1;
			ScriptLib.rank_pipei_word.setTexture(new TextTexture(
					ScriptLib.setString("         其他玩家正在加入中." , 0, 24, 0, 0, "left", ScriptLib.COLOR_BLACK_)));
			this.lib.showPiPei();
		} else if (ScriptLib.showPiPei == 1) {
			ScriptLib.showPiPei = 2;
			ScriptLib.rank_pipei_word.setTexture(new TextTexture(
					ScriptLib.setString("         其他玩家正在加入中.." , 0, 24, 0, 0, "left", ScriptLib.COLOR_BLACK_)));
			this.lib.showPiPei();
		} else if (ScriptLib.showPiPei == 2) {
			ScriptLib.showPiPei = 0;
			ScriptLib.rank_pipei_word.setTexture(new TextTexture(
					ScriptLib.setString("         其他玩家正在加入中..." , 0, 24, 0, 0, "left", ScriptLib.COLOR_BLACK_)));
			this.lib.showPiPei();
		}
	}
}
