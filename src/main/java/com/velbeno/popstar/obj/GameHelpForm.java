/*
 * Dialog2 subclass that runs ScriptLib.gamehelp_cancle when key code 4 arrives, then lets Dialog2
 * handle the key as usual; nothing else is changed.
 */
package com.velbeno.popstar.obj;

import com.garrilio.lib.ui.Dialog2;
import com.velbeno.popstar.script.ScriptLib;

public class GameHelpForm extends Dialog2{

	public GameHelpForm(Dialog2 owner) {
		super(owner);
	}
	@Override
	public void initialize() {
		super.initialize();
	}
	@Override
	public boolean keyDown(int k) {
		if(k==4){
			ScriptLib.gamehelp_cancle();
		}
		return super.keyDown(k);
	}
	@Override
	public void resume(){
		super.resume();
	}
}
