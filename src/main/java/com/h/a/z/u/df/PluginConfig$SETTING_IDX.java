/*
 * Positions of the single-digit settings inside PluginConfig.CONF_SETTING, read by
 * getSettingValue; for example, BANNER reads the second digit.
 */
package com.h.a.z.u.df;

public enum PluginConfig$SETTING_IDX {PUSH(0), BANNER(1), START_AD(2), 
	PAUSE_AD(3), PASSLEVEL_AD(4), CUSTOM_AD(5), FREECOIN(6), AD_CLICK_EVENT(7), PUSH_CLICK_EVENT(8), BANNER_TYPE(9),;
	private int idx;
	private PluginConfig$SETTING_IDX(int idx) {
		this.idx = idx;
	}
	public final int getIdx() {
		return idx;
	}
}
