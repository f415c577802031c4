/*
 * Shows a combo badge when its tween ends: it adds cool effect 5, fetches the comb for iid, plays
 * the matching sound and places it, then adds it to form and listens for its event 2.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.AnimatedSprite;
import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tables.SystemHelper;
import com.velbeno.popstar.LauncherListener;

class GameForm$6 implements TweenCallback{
		final GameForm $outer;
		private final int iid;
		private final Component form;

		GameForm$6(GameForm $outer, int iid, Component form) {
			this.$outer = $outer;
			this.iid = iid;
			this.form = form;
		}

		@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					$outer.addCoolEffect(5);
					Component comb = $outer.getComb(iid);
					// iid 2 and 1 place the badge at x 250 and iid 0 at x 230, all at y 380; any
					// other iid plays no sound and keeps the comb's current position.
					if(iid==2){
						SystemHelper.playEffect(LauncherListener.EFF_WA_O);
						comb.setPosition(250, 380);
					}else if(iid==1){
						SystemHelper.playEffect(LauncherListener.EFF_JDLE);
						comb.setPosition(250, 380);
					}else if(iid==0){
						SystemHelper.playEffect(LauncherListener.EFF_COOL);
						comb.setPosition(230, 380);
					}
					((AnimatedSprite)comb.texture).setMode((byte) 2, new short[]{0});
					form.addDisplayable(comb);
					comb.setAlpha(1);
					if(comb!=null){
						comb.addEventListener(2, new GameForm$6$1(this, comb));
					}
				}
		 	
}
