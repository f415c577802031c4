package com.garrilio.lib.scene;

import java.util.Comparator;

/**
 * Orders components by zOrder, lowest first.
 */
final class ComponentComparator implements Comparator<Component> {
	@Override
	public int compare(Component a, Component b) {
		// Equal zOrders compare as 0, so a stable sort keeps their existing order.
		return a.zOrder < b.zOrder ? -1 : (a.zOrder == b.zOrder ? 0 : 1);
	}
}
