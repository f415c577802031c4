/*
 * Tween callback that tweens pk_VS, tween type 1, to (1, 1) over one second with elastic easing.
 * The attached ScriptLib$46$1 then sets isRefushRival.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Elastic;

import com.garrilio.lib.Globals;

class ScriptLib$46 implements TweenCallback {
	@Override
	public void onEvent(int type, final BaseTween source) {
		Tween.to(ScriptLib.pk_VS, 1, 1.0F).ease(Elastic.INOUT).target(1.0F, 1.0F).start(Globals.tweenManager)
				.setCallback(new ScriptLib$46$1(this));
	}
}
