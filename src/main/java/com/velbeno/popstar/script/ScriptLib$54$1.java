/*
 * Runs when the pk_over_success tween from ScriptLib$54 completes. When isSuccess is set, it sets
 * isShowSmallYanHua and calls showYanHua on the form. In every case it sets gameOver_Style to 1,
 * updates pk_over_time and sets isPKOverEffOver.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;

class ScriptLib$54$1 implements TweenCallback {
	final ScriptLib$54 this$0;
	private final Component form;

	ScriptLib$54$1(final ScriptLib$54 this$0, final Component paramComponent) {
		this.this$0 = this$0;
		this.form = paramComponent;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		if (ScriptLib.isSuccess) {
			ScriptLib.isShowSmallYanHua = true;
			this.this$0.lib.showYanHua(this.form);
		}
		ScriptLib.gameOver_Style = 1;
		ScriptLib.updateOverTime(ScriptLib.pk_over_time);
		ScriptLib.isPKOverEffOver = true;
	}
}
