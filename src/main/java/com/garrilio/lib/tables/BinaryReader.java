package com.garrilio.lib.tables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.garrilio.lib.GameConfig;

/**
 * Asset gateway. Modes: 1 animation file anim/&lt;name&gt;, 5 form layout form/&lt;name&gt;.xml,
 * 7 image anim/&lt;name&gt;, 12 the path as given; all relative to the assets root.
 */
public final class BinaryReader {
	public static final byte MODE_ANIMATION = 1;
	public static final byte MODE_FORM = 5;
	public static final byte MODE_IMAGE = 7;
	public static final byte MODE_PATH = 12;

	public static String path(String name, byte mode) {
		// Modes 1 and 7 share the anim/ folder. Every unlisted mode, 12 included, returns the name
		// unchanged.
		switch (mode) {
		case MODE_ANIMATION:
		case MODE_IMAGE:
			return "anim/" + name;
		case MODE_FORM:
			return "form/" + name + ".xml";
		default:
			return name;
		}
	}

	public static FileHandle open(String name, byte mode) {
		// Internal files are read-only, from the packaged assets.
		return Gdx.files.internal(path(name, mode));
	}

	public static FileHandle read(String name, byte mode) {
		return open(name, mode);
	}

	public static FileHandle readFile(String name, byte mode) {
		return open(name, mode);
	}

	/** Turns a top-left y of something h high into GL's bottom-left y on the design screen. */
	public static float flipY(float y, float h) {
		// On an 800-high design screen, y 100 and h 50 give 650.
		return GameConfig.CONF_SCREEN_HEIGHT - y - h;
	}

	public static float adjustY(float y, int h) {
		return flipY(y, h);
	}

	/**
	 * Half-open: the x1 and y1 edges count as inside, the x2 and y2 edges do not. x1 >= x2 always
	 * gives false.
	 */
	public static boolean isInRect(float px, float py, float x1, float y1, float x2, float y2) {
		return px >= x1 && px < x2 && py >= y1 && py < y2;
	}
}
