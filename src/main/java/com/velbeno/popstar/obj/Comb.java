/*
 * Shows a combo banner after a short delay. update counts delayTime down from 10 and returns false
 * while it is positive, so the 10th call does the work: it fetches the sprite for actionId from
 * ScriptLib.gameForm, plays that id's sound, places the sprite and adds it to the form. When the
 * sprite fires event 2 it is removed and handed to gameForm.bombMap.
 */
package com.velbeno.popstar.obj;

import com.garrilio.lib.scene.AnimatedSprite;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.EventListener;
import com.garrilio.lib.scene.EventSender;
import com.garrilio.lib.tables.SystemHelper;
import com.velbeno.popstar.LauncherListener;
import com.velbeno.popstar.script.ScriptLib;

public class Comb {
	
	Component comb;
	
	int actionId = 0;
	int delayTime = 10;
	boolean isShow = false;
	Component form;

	public Comb(int id, Component form) {
		this.form = form;
		this.actionId = id;
		isShow = false;
	}

	public boolean update() {
		boolean s = false;
		this.delayTime--;
		if (this.delayTime > 0) {
			s = false;
		} else {
			// Pinning the counter at -1 keeps later calls from decrementing it without bound.
			delayTime = -1;
			if (!isShow) {
				isShow = true;
				comb = ScriptLib.gameForm.getComb(actionId);
				if(actionId==2){
					SystemHelper.playEffect(LauncherListener.EFF_WA_O);
					comb.setPosition(250,380);
				}else if(actionId==1){
					SystemHelper.playEffect(LauncherListener.EFF_JDLE);
					comb.setPosition(250,380);
				}else if(actionId==0){
					SystemHelper.playEffect(LauncherListener.EFF_COOL);
					comb.setPosition(230,380);
				}
				((AnimatedSprite)comb.texture).setMode((byte) 2, new short[] { 0 });
				form.addDisplayable(comb);
				comb.setAlpha(1.0f);
				if (comb != null) {
					comb.addEventListener(2, new EventListener() {
						@Override
						public boolean onRecvEvent(int enventType, EventSender sender, Object... params) {
							form.rmDisplayable(comb);
							ScriptLib.gameForm.bombMap.add(comb);
							return false;
						}
					});

				}
			}
			s = true;
		}
		return s;
	}

}
