package com.garrilio.lib.tables;

import com.garrilio.lib.GameConfig;

/**
 * Sets the screen sizes of LookupTables from the loaded configuration.
 */
public final class GeometryUtils {
	public static void init() {
		// A config size of zero or less keeps LookupTables' current sizes.
		if (GameConfig.CONF_SCREEN_WIDTH > 0 && GameConfig.CONF_SCREEN_HEIGHT > 0) {
			LookupTables.screenWidth = GameConfig.CONF_SCREEN_WIDTH;
			LookupTables.screenHeight = GameConfig.CONF_SCREEN_HEIGHT;
		}
		// Halving by shift rounds down: width 481 gives 240.
		LookupTables.halfScreenWidth = LookupTables.screenWidth >> 1;
		LookupTables.halfScreenHeight = LookupTables.screenHeight >> 1;
	}
}
