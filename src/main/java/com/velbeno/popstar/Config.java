/*
 * Compile-time constants that NewActivity hands to the engine through setConfig: a 48 by 49 box in
 * a 10 by 10 grid, a 480 by 854 design screen, form names, the data file name and the default
 * language.
 */
package com.velbeno.popstar;

public class Config {
	public static final String MORE_GAME_URL = "http://games.example/mobile/en/html/a.html";
	public static final String VOTED_URL = "market://details?id=com.example.app";
	public static final int PATTEN_LIMIT_TIME = 3000; // 模式限制步数/时
	public static final int BOX_HEIGHT = 49;
	public static final int BOX_WIDTH = 48;
	public static final int BOX_ROW = 10;
	public static final int BOX_LINE = 10;
	public static final byte VERSION = 0;
	public static final String CONF_DEFAULT_LANG="en";

	public static final float CONF_SPEED = 0.3f;
	public static final String CONF_DATA_FILE = "Bubbledx"; // 游戏数据
	public static final String CONF_LOADING_FORM = "gameform";
	public static final String CONF_SPLASH_FORM_NAME = "splash";
	public static final String CONF_MAIN_FORM_NAME = "main";
	/**
	 * These 480 and 854 match the background.jpg row in LauncherListener.extraImg.
	 */
	public static final int CONF_SCREEN_HEIGHT = 854;

	public static final int CONF_SCREEN_WIDTH = 480;

	public static final int CONF_CONNECT_TIME_OUT = 1000;
	public static final byte CONF_MAX_SND_COUNT = 1;
}
