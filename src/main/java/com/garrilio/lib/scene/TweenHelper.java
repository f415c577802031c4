/*
 * Bridges the Universal Tween Engine to Component. createManager registers this accessor for
 * Component, which must happen before any Component tween is built, then returns a new manager.
 * getValues copies a component's current values out and returns how many it filled; setValues
 * writes the interpolated values back through the component's setters.
 */
package com.garrilio.lib.scene;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenManager;

/**
 * Creates the global TweenManager and registers how Components are tweened: type 0 position
 * (x, y), 1 scale (x, y), 3 alpha.
 */
public final class TweenHelper implements TweenAccessor<Component> {
	public static final int POSITION = 0;
	public static final int SCALE = 1;
	public static final int ALPHA = 3;

	public static TweenManager createManager() {
		Tween.registerAccessor(Component.class, new TweenHelper());
		return new TweenManager();
	}

	@Override
	public int getValues(Component c, int type, float[] values) {
		switch (type) {
		case POSITION:
			values[0] = c.x;
			values[1] = c.y;
			return 2;
		case SCALE:
			values[0] = c.scalex;
			values[1] = c.scaley;
			return 2;
		case ALPHA:
			values[0] = c.getAlpha();
			return 1;
		default:
			// An unknown type reports no values, and setValues ignores it.
			return 0;
		}
	}

	@Override
	public void setValues(Component c, int type, float[] values) {
		switch (type) {
		case POSITION:
			c.setPosition(values[0], values[1]);
			break;
		case SCALE:
			c.setScale(values[0], values[1]);
			break;
		case ALPHA:
			// Clamping keeps an overshooting easing, such as a value of 1.08, inside the 0 to 1
			// alpha range.
			c.setAlpha(Math.max(0f, Math.min(1f, values[0])));
			break;
		default:
			break;
		}
	}
}
