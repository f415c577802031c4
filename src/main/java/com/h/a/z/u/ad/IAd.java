/*
 * Shows an ad of a given mode at a game moment, and reports whether an ad is showing.
 */
package com.h.a.z.u.ad;

public interface IAd {
	void showAd(IAd$AD_MODE mode, IAd$AD_POS pos);

	boolean isAdShowing();
}
