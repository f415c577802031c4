/*
 * Dialog2 subclass that calls ScriptLib.gamefight_cancle on key code 4 before normal key handling,
 * and calls ScriptLib.showHead with itself each time it resumes.
 */
package com.velbeno.popstar.obj;

import com.garrilio.lib.ui.Dialog2;
import com.velbeno.popstar.script.ScriptLib;

public class GameFightForm extends Dialog2{

	public GameFightForm(Dialog2 owner) {
		super(owner);
	}
	@Override
	public void initialize() {
		super.initialize();
	}
	@Override
	public boolean keyDown(int k) {
		if(k==4){
			ScriptLib.gamefight_cancle();
		}
		return super.keyDown(k);
	}
	@Override
	public void resume(){
		super.resume();
		ScriptLib.showHead(this); // back on top, after the head form's OK
	}
}
