package com.garrilio.lib.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;

/**
 * Text in a named font at a size, with bold (1) and italic (2) flags and an #AARRGGBB colour
 * (default opaque black). Every font id is drawn with libGDX's built-in bitmap font, scaled to
 * the size; bold and italic are kept but not rendered.
 */
public final class TextStyle {
	/** Base pixel size of libGDX's built-in font. */
	private static final float BASE_SIZE = 15f;
	/**
	 * Shared by font name across all styles. Only create() locks it.
	 */
	private static final HashMap<String, Font> fonts = new HashMap<String, Font>();
	/**
	 * One layout shared by every style, so measuring and drawing must stay on a single thread.
	 */
	private static final GlyphLayout glyphs = new GlyphLayout();

	/** One loaded font; texture stays null until layout() loads it on the GL thread. */
	public static final class Font {
		public BitmapFont bitmap;
		public Texture texture;
	}

	public Font font;
	public String fontName;
	public byte flags;
	public float size;
	public final Color color = new Color(0, 0, 0, 1);
	public String text = "";

	public static TextStyle create() {
		// Font "0", no flags, an empty colour that keeps opaque black, size 18.
		return create("0", (byte) 0, "", 18);
	}

	public static TextStyle create(String fontName, byte flags, String color, float size) {
		TextStyle style = new TextStyle();
		style.fontName = fontName;
		style.flags = flags;
		style.size = size;
		// A colour without "#" keeps black. Non-hex digits throw NumberFormatException.
		if (color != null && color.startsWith("#")) {
			// Parsed as a long because alpha 0x80 or above overflows int, then narrowed.
			// "#80FF0000" gives red at alpha about 0.5.
			Color.argb8888ToColor(style.color, (int) Long.parseLong(color.substring(1), 16));
		}
		// Styles with the same font name share one Font, so its bitmap is loaded once.
		synchronized (fonts) {
			style.font = fonts.get(fontName);
			if (style.font == null) {
				style.font = new Font();
				fonts.put(fontName, style.font);
			}
		}
		return style;
	}

	public TextStyle copy() {
		TextStyle style = new TextStyle();
		// Shares the Font but gets its own Color, so recolouring the copy leaves this style
		// unchanged.
		style.font = font;
		style.fontName = fontName;
		style.flags = flags;
		style.size = size;
		style.color.set(color);
		style.text = text;
		return style;
	}

	public void dispose() {
		text = "";
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	/** Loads the font's glyph texture if it is not loaded yet. */
	public void layout() {
		// The first call creates a BitmapFont and its texture, so it must run on the GL thread.
		if (font.texture == null) {
			font.bitmap = new BitmapFont();
			font.texture = font.bitmap.getRegion().getTexture();
		}
	}

	private BitmapFont scaled(float scaleX, float scaleY) {
		layout();
		// Size 18 at component scale 1 gives 18 / 15 = 1.2. The bitmap is shared, so every call
		// sets the scale again before use.
		font.bitmap.getData().setScale(size / BASE_SIZE * scaleX, size / BASE_SIZE * scaleY);
		return font.bitmap;
	}

	/** Width of str at this size, unscaled by any component. */
	public float measure(String str) {
		glyphs.setText(scaled(1, 1), str);
		return glyphs.width;
	}

	/** Height of the current text at this size. */
	public float getHeight() {
		glyphs.setText(scaled(1, 1), text);
		return glyphs.height;
	}

	/**
	 * Draws str with its bottom-left corner at x, y; the origin and rotation are not applied.
	 */
	public void drawText(SpriteBatch batch, String str, float x, float y, float originX,
			float originY, float scaleX, float scaleY, float rotation) {
		BitmapFont f = scaled(scaleX, scaleY);
		glyphs.setText(f, str);
		// Multiplied by the batch alpha, so a fading component fades its text too.
		f.setColor(color.r, color.g, color.b, color.a * batch.getColor().a);
		// BitmapFont draws downward from y, so the height is added to put the text's bottom at y.
		f.draw(batch, str, x, y + glyphs.height);
	}

	/**
	 * Draws str wrapped at wrapWidth, the first line at the top of lines lines above y.
	 */
	public void drawText(SpriteBatch batch, String str, float x, float y, float originX,
			float originY, float scaleX, float scaleY, float rotation, int wrapWidth, int lines,
			float indent) {
		BitmapFont f = scaled(scaleX, scaleY);
		// The wrap width scales with the text, so the line breaks stay the same at any scale.
		glyphs.setText(f, str, color, wrapWidth * scaleX, Align.left, true);
		f.setColor(color.r, color.g, color.b, color.a * batch.getColor().a);
		f.draw(batch, str, x, y + glyphs.height, wrapWidth * scaleX, Align.left, true);
	}
}
