package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.a.e;

import com.garrilio.lib.GameUtils;

/**
 * Scales pk_VS to 1,1 over one second, then flags that the rival may be refreshed.
 */
class ScriptLib$46 implements TweenCallback {
	@Override
	public void onEvent(int type, final BaseTween source) {
		Tween.a(ScriptLib.pk_VS, 1, 1.0F).ease(e.c).a(1.0F, 1.0F).start(GameUtils.tweenManager)
				.setCallback(new ScriptLib$46$1(this));
	}
}
