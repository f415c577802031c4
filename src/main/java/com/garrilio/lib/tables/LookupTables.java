/*
 * Global screen metrics (480 by 854, with precomputed halves), a frame-rate target and fixed-point
 * trigonometry tables, where 4096 stands for 1.0. All fields are public, static and mutable, so
 * any code can read or overwrite them.
 */
package com.garrilio.lib.tables;

public final class LookupTables {
	public static int screenWidth = 480;
	public static int screenHeight = 854;
	public static int tragetFps = 60;
	/**
	 * The halves are computed once, when the class is initialized (480 >> 1 = 240, 854 >> 1 =
	 * 427), so later writes to screenWidth or screenHeight do not update them.
	 */
	public static int halfScreenWidth = screenWidth >> 1;
	public static int halfScreenHeight = screenHeight >> 1;
	
	// fixed-point tables, 4096 == 1.0
	public static short[] sineTableCoarse = {0, 100, 201, 302, 403, 505, 607, 710, 814, 919, 1025, 1133, 1242, 1353, 1465, 1580, 1696, 1815, 1937, 2061, 2189, 2320, 2455, 2593, 2736, 2884, 3037, 3196, 3361, 3533, 3712, 3899, 4095};
	public static short[] sineTable = {0, 100, 200, 301, 401, 501, 601, 700, 799, 897, 995, 1092, 1189, 1284, 1379, 1474, 1567, 1659, 1751, 1841, 1930, 2018, 2105, 2191, 2275, 2358, 2439, 2519, 2598, 2675, 2750, 2824, 2896, 2966, 3034, 3101, 3166, 3229, 3289, 3348, 3405, 3460, 3513, 3563, 3612, 3658, 3702, 3744, 3784, 3821, 3856, 3889, 3919, 3947, 3973, 3996, 4017, 4035, 4051, 4065, 4076, 4084, 4091, 4094, 4096};
	/**
	 * Holds the same 65 values as sineTable in reverse order, so cosineTable[i] equals
	 * sineTable[64 - i].
	 */
	public static short[] cosineTable = {4096, 4094, 4091, 4084, 4076, 4065, 4051, 4035, 4017, 3996, 3973, 3947, 3919, 3889, 3856, 3821, 3784, 3744, 3702, 3658, 3612, 3563, 3513, 3460, 3405, 3348, 3289, 3229, 3166, 3101, 3034, 2966, 2896, 2824, 2750, 2675, 2598, 2519, 2439, 2358, 2275, 2191, 2105, 2018, 1930, 1841, 1751, 1659, 1567, 1474, 1379, 1284, 1189, 1092, 995, 897, 799, 700, 601, 501, 401, 301, 200, 100, 0};
}
