/*
 * Declares one completion callback, onFinished.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

/**
 * BrowserView 通知外部的回调
 */
public abstract interface BrowserCallback
{
	public abstract void onFinished();
}
