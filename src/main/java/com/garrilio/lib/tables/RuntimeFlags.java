/*
 * Mutable static switches for logging, debug drawing, sound and vibration.
 */
package com.garrilio.lib.tables;

public final class RuntimeFlags {
	public static boolean logEnabled = false;
	public static boolean debugDraw = false;
	public static boolean soundEnabled	= true;
	public static boolean vibrateEnabled = true;
}
