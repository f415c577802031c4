/*
 * Declares no methods; AdBanner only stores an instance through setListener.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

public interface AdBannerListener
{
}
