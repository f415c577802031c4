/*
 * Plays the EFF_FIRE_LOTS sound when the 0.05-second delay started by ScriptLib$82 ends, so the
 * sound comes just after the particle appears.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.tables.SystemHelper;
import com.velbeno.popstar.LauncherListener;

class ScriptLib$82$2 implements TweenCallback {
	final ScriptLib$82 parent;

	ScriptLib$82$2(ScriptLib$82 parent) {
		this.parent = parent;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		SystemHelper.playSound(LauncherListener.EFF_FIRE_LOTS);
	}
}
