package com.garrilio.lib.scene;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * What a Component draws. draw() calls drawFrame(); subclasses override drawFrame, call
 * super.drawFrame first, which sets the batch colour from the component's ARGB colour.
 */
public abstract class Texture2 {
	public Component component;

	/**
	 * A new AnimatedSprite playing action index of the animation group; a null group gives an
	 * empty one that copyFrom or init fills.
	 */
	public static Texture2 create(String group, int index) {
		// Every texture created here is an AnimatedSprite.
		return new AnimatedSprite(group, index);
	}

	/**
	 * The same as create; the animation data is shared through Animation2.obtain.
	 */
	public static Texture2 get(String group, int index) {
		return create(group, index);
	}

	/**
	 * drawFrame reads component, so attach() must run before the first draw.
	 */
	public void draw(SpriteBatch batch, float x, float y) {
		drawFrame(batch, x, y);
	}

	public void drawFrame(SpriteBatch batch, float x, float y) {
		int c = component.color;
		// Unpacks ARGB into batch RGBA. 0x80FFFFFF gives white at alpha about 0.5.
		batch.setColor(((c >>> 16) & 0xFF) / 255f, ((c >>> 8) & 0xFF) / 255f,
				(c & 0xFF) / 255f, ((c >>> 24) & 0xFF) / 255f);
	}

	public Object getProperty(byte id) {
		return null;
	}

	public Object getPart(byte id) {
		return null;
	}

	public void copyFrom(Texture2 other) {
	}

	public void init(Object... params) {
	}

	public void dispose() {
	}

	public void attach(Component c) {
		// component is set before updateBounds so that an override can read it.
		component = c;
		updateBounds(c);
	}

	public void parseArgb(Object... args) {
	}

	public void updateBounds(Component c) {
	}
}
