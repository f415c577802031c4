/*
 * Dialog2 subclass that runs ScriptLib.getreward_cancle when key code 4 arrives, then lets Dialog2
 * handle the key as usual; nothing else is changed.
 */
package com.velbeno.popstar.obj;

import com.garrilio.lib.ui.Dialog2;
import com.velbeno.popstar.script.ScriptLib;

public class GetReward_Form extends Dialog2{

	public GetReward_Form(Dialog2 owner) {
		super(owner);
	}
	@Override
	public void initialize() {
		super.initialize();
	}
	@Override
	public boolean keyDown(int k) {
		if(k==4){
			ScriptLib.getreward_cancle();
		}
		return super.keyDown(k);
	}
	@Override
	public void resume(){
		super.resume();
	}
}
