/*
 * Sets ScriptLib.isRefushRival to true when the pk_VS tween started by ScriptLib$46 invokes this
 * callback.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScriptLib$46$1 implements TweenCallback {
	final ScriptLib$46 this$0;

	ScriptLib$46$1(final ScriptLib$46 this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		ScriptLib.isRefushRival = true;
	}
}
