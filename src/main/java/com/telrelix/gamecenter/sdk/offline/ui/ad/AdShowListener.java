/*
 * Callback told when the ad view has been built and its display countdown started.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

public interface AdShowListener {

	public void onShow();
}
