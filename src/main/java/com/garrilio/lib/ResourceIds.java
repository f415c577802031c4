/*
 * Holds one integer resource id as a compile-time constant.
 */
package com.garrilio.lib;

public final class ResourceIds {
	public static final int resourceId = 2130837505;
}
