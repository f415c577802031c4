package com.garrilio.lib.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.GameConfig;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;

/**
 * The built-in "Splash" form, the first one opened: it shows for SHOW_SECONDS, then the main form
 * replaces it.
 */
public class SplashComponent extends Dialog2 {
	/**
	 * Read on each _enter, so a change applies to the next time the splash opens.
	 */
	public static float SHOW_SECONDS = 2f;

	public SplashComponent(Component parent) {
		super(parent);
	}

	@Override
	protected void _enter() {
		super._enter();
		TweenSequence.delay(this, SHOW_SECONDS).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				// If another form is now on top, the splash is left alone.
				if (FormRouter.currentForm() == SplashComponent.this) {
					// keep false closes the splash and every other open form first.
					FormRouter.showForm(null, GameConfig.CONF_MAIN_FORM_NAME, false);
				}
			}
		});
	}
}
