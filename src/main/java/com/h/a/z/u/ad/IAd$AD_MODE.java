/*
 * Ad formats a caller can request: a banner or a full-screen interstitial.
 */
package com.h.a.z.u.ad;

public enum IAd$AD_MODE {
	BANNER, INTERSTITIAL
}
