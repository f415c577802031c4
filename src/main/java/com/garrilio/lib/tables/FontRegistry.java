package com.garrilio.lib.tables;

import com.garrilio.lib.AlignedTextRenderer;

import java.util.HashMap;

/**
 * Bitmap fonts by name, for Component.setFontText.
 */
public final class FontRegistry {
	/**
	 * Not synchronized; add entries before other threads read the map.
	 */
	public static final HashMap<String, AlignedTextRenderer> fonts = new HashMap<String, AlignedTextRenderer>();
}
