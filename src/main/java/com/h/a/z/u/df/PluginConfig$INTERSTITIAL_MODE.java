/*
 * Interstitial modes, each tied to an integer code, with conversion in both directions.
 * valueOf(int) and toString both treat 1 and any unknown code as RANDOM; for example, valueOf(9)
 * yields RANDOM, whose getMode returns 1.
 */
package com.h.a.z.u.df;

public enum PluginConfig$INTERSTITIAL_MODE {
	DISABLE(0), 
	RANDOM(1), 
	MY(2), 
	ADMOB(3), 
	CHARTBOOST(4), 
	WEBVIEW(5), 
	MYAD_FULL(6), 
	;
	private int type;
	private PluginConfig$INTERSTITIAL_MODE(int type) {
		this.type = type;
	}
	@Override
	public final String toString() {
		String str;
		// Maps by code, not by constant name; for each of the seven constants the result equals
		// name().
		switch(type) {
		case 0: str="DISABLE"; break;
		case 2: str="MY"; break;
		case 3: str="ADMOB"; break;
		case 4: str="CHARTBOOST"; break;
		case 5: str="WEBVIEW"; break;
		case 6: str="MYAD_FULL"; break;
		case 1:
		default: str="RANDOM"; break;
		}
		return str;	
	}
	/**
	 * Overloads the built-in valueOf(String), taking a code instead of a name.
	 */
	public static PluginConfig$INTERSTITIAL_MODE valueOf(int mode) {
		PluginConfig$INTERSTITIAL_MODE m = RANDOM;
		switch (mode) {
		case 0: m = DISABLE; break;
		case 2: m = MY; break;
		case 3: m = ADMOB; break;
		case 4: m = CHARTBOOST; break;
		case 5: m = WEBVIEW; break;
		case 6: m = MYAD_FULL; break;
		case 1:
		default: break;
		}
		return m;			
	}
	public final int getMode() {
		return type;
	}
}
