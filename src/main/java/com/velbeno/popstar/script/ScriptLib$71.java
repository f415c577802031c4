/*
 * Trims surrounding whitespace from the text in HlgeActivity.text and passes it to
 * SeiverData.getCDKey. When that text is null, nothing is sent.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.HlgeActivity;
import com.velbeno.popstar.SeiverData;

class ScriptLib$71 implements TweenCallback {
	final ScriptLib lib;

	ScriptLib$71(ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		if (HlgeActivity.text != null)
			SeiverData.getCDKey(HlgeActivity.text.trim());
	}
}
