package com.garrilio.lib;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class AlignedTextRenderer {
	private BitmapFont font;

	/**
	 * Alignment codes not listed leave x and y as given; width and height are truncated to whole
	 * pixels.
	 */
	public final void draw(com.badlogic.gdx.graphics.g2d.n spriteBatch,
			String text, float x, float y, float width, float height,
			int alignment) {
		float textWidth = (int) this.font.a(text).a;
		float textHeight = (int) this.font.a(text).b;
		float centerX = width / 2.0F + x;
		float centerY = height / 2.0F + y;

		switch (alignment) {
		case 6:
			y = centerY - textHeight / 2.0F;
			break;
		case 10:
			x = x + width - textWidth;
			y = centerY - textHeight / 2.0F;
			break;
		case 36:
			y = y + height - textHeight;
			break;
		case 33:
			x = centerX - textWidth / 2.0F;
			y = y + height - textHeight;
			break;
		case 40:
			x = x + width - textWidth;
			y = y + height - textHeight;
			break;
		case 17:
			x = centerX - textWidth / 2.0F;
			break;
		case 3:
			x = centerX - textWidth / 2.0F;
			y = centerY - textHeight / 2.0F;
			break;
		case 24:
			x = x + width - textWidth;
			break;
		default:
			break;
		}

		// y is flipped against a fixed 854-pixel height
		this.font.a(spriteBatch, text, x, 854.0F - y);
	}
}
