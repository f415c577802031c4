package com.telrelix.gamecenter.sdk.offline.ui;

/**
 * Implemented by LTActivity subclasses; onCreate calls loadIntentData before buildViews.
 */
public abstract interface LayoutCallbacks {
	public abstract void loadIntentData();
	public abstract void buildViews();
}
