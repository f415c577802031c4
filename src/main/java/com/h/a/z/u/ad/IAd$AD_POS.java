/*
 * Game moments at which an ad may be requested, passed together with a mode.
 */
package com.h.a.z.u.ad;

public enum IAd$AD_POS {
	GAME_START, GAME_PAUSE, GAME_PASSLEVEL, GAME_EXIT, GAME_CUSTOM
}
