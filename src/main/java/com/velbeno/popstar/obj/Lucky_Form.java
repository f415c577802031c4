/*
 * A Dialog2 form whose Back key calls ScriptLib.lucky_cancle before the key still goes to the
 * superclass; initialize and resume add nothing to the superclass.
 */
package com.velbeno.popstar.obj;

import com.badlogic.gdx.Input;
import com.garrilio.lib.ui.Dialog2;
import com.velbeno.popstar.script.ScriptLib;

/**
 * 幸运转盘
 */
public class Lucky_Form extends Dialog2 {
	
	@Override
	public boolean keyDown(int keyCode) {
		if (keyCode==Input.Keys.BACK) {
			ScriptLib.lucky_cancle();
		}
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

	public Lucky_Form(Dialog2 cDialog) {
		super(cDialog);
	}

}
