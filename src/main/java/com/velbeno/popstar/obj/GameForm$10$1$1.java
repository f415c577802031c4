/*
 * Ends the title chain begun by GameForm$10: it removes the title from ScriptLib.gameForm,
 * disposes it, then opens game_settle or sets islastnum.
 */
package com.velbeno.popstar.obj;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.ui.FormRouter;
import com.velbeno.popstar.script.ScriptLib;

class GameForm$10$1$1 implements TweenCallback{
		final GameForm$10$1 $outer;
		private final Component title;

		GameForm$10$1$1(GameForm$10$1 $outer, Component title) {
			this.$outer = $outer;
			this.title = title;
		}

		@Override
				public void onEvent(int arg0, BaseTween<?> arg1) {
					ScriptLib.gameForm.rmDisplayable(title);
					title.dispose();
					if(ScriptLib.gamePatten==0&&ScriptLib.isShowGameSettle){
						// The test is strictly greater, so score 900 plus bonusScore 100 plus
						// vipscore 0 against stageScore 1000 sets islastnum rather than opening
						// the form.
						if(ScriptLib.score+$outer.$outer.$outer.bonusScore+$outer.$outer.$outer.vipscore>$outer.$outer.$outer.stageScore){
							
							FormRouter.showForm(null, "game_settle");
						}else{
							$outer.$outer.$outer.islastnum = true;
						}
					}else{
						// Any gamePatten other than 0, or isShowGameSettle off, always ends here.
						$outer.$outer.$outer.islastnum = true;
					}
				}
		 	
 }
