/*
 * Dialog2 subclass that calls ScriptLib.game_save_cancle on key code 4 and, on every paint,
 * switches message-box mode off before the usual Dialog2 painting, so the setting is reapplied
 * each frame.
 */
package com.velbeno.popstar.obj;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.garrilio.lib.ui.Dialog2;
import com.velbeno.popstar.script.ScriptLib;

public class GameSave_Form extends Dialog2{

	public GameSave_Form(Dialog2 owner) {
		super(owner);
	}
	@Override
	public void initialize() {
		super.initialize();
	}
	@Override
	public boolean keyDown(int k) {
		if(k==4){
			ScriptLib.game_save_cancle();
		}
		return super.keyDown(k);
	}
	@Override
	public void paint(SpriteBatch renderer, float offX, float offY) {
		setMessageBox(false);
		super.paint(renderer, offX, offY);
		
	}
	@Override
	public void resume(){
		super.resume();
	}
}
