/*
 * Draws a string with a bitmap font inside a box. The text is measured with one reused
 * GlyphLayout. The switch then moves x, y or both to centre the text or push it to the box's right
 * or top edge. Any other alignment value keeps the box's own x and y. The adjusted point is passed
 * to the font.
 */
package com.garrilio.lib;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public final class AlignedTextRenderer {
	private BitmapFont font;
	private final GlyphLayout layout = new GlyphLayout();

	public AlignedTextRenderer(BitmapFont font) {
		this.font = font;
	}

	public final void draw(SpriteBatch spriteBatch,
			String text, float x, float y, float width, float height,
			int alignment) {
		this.layout.setText(this.font, text);
		// Measured sizes are truncated to whole units before use. For example, a 57.8-wide string
		// centred in a box at x=0 with width 100 gets textWidth 57 and x = 50 - 28.5 = 21.5.
		float textWidth = (int) this.layout.width;
		float textHeight = (int) this.layout.height;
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
		this.font.draw(spriteBatch, text, x, 854.0F - y);
	}
}
