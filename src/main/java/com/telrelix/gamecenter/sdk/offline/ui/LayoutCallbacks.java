package com.telrelix.gamecenter.sdk.offline.ui;

/**
 * Implemented by LTActivity subclasses; onCreate calls initViews before initListeners.
 */
public abstract interface LayoutCallbacks {
	public abstract void initViews();
	public abstract void initListeners();
}
