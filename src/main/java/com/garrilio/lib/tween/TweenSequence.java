package com.garrilio.lib.tween;

import aurelienribon.tweenengine.Tween;

import com.garrilio.lib.Globals;
import com.garrilio.lib.scene.Component;

/**
 * Delayed calls on the global TweenManager: each returns a started tween that calls the callback
 * set on it once, the given seconds later.
 */
public final class TweenSequence {
	public static Tween delay(Component target, float seconds) {
		// target is ignored. The tween has no target and never touches the component. A callback
		// set after start() still runs when the delay ends.
		return Tween.call(null).delay(seconds).start(Globals.tweenManager);
	}

	public static Tween after(Component target, float seconds) {
		return delay(target, seconds);
	}

	public static Tween create(Component target, float seconds) {
		return delay(target, seconds);
	}
}
