/*
 * A Dialog2 subclass whose keyDown, initialize and resume overrides only pass through to the
 * superclass, adding no handling of their own.
 */
package com.velbeno.popstar.obj;

import com.garrilio.lib.ui.Dialog2;

/**
 * 成为VIP物品显示窗口
 */
public class UpVip_Form extends Dialog2 {
	
	@Override
	public boolean keyDown(int keyCode) {
		return super.keyDown(keyCode);
	}

	@Override
	public void initialize() {
		super.initialize();
		
	}

	@Override
	public void resume() {
		super.resume();
	}

	public UpVip_Form(Dialog2 cDialog) {
		super(cDialog);
	}

}
