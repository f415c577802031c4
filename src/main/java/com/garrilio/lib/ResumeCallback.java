/*
 * Tween callback run when the resume delay fires; it marks the activity as resumed and clears the
 * listener's pending flag.
 */
package com.garrilio.lib;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ResumeCallback implements TweenCallback {
	final HlgeListener listener;
	ResumeCallback(HlgeListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onEvent(int type, BaseTween source) {
		HlgeActivity.isResume = true;
		HlgeListener.resumePending = false;
	}
}
