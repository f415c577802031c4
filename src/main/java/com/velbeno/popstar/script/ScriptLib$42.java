/*
 * Tween callback that sets up the PK screen when invoked. It attaches the player's VIP particle.
 * When a rival is set, it keeps the current rival, restores one saved in InputHelper, or asks
 * refushRival for a new one, and then refreshes the battle list. isRefushRivalOver records whether
 * a rival is ready, and isPKOverEffOver is cleared on every path except the early return.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.tables.InputHelper;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.SeiverData;

class ScriptLib$42 implements TweenCallback {
	final ScriptLib this$0;

	ScriptLib$42(final ScriptLib this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onEvent(int type, final BaseTween source) {
		ScriptLib.addVipParticle(ScriptLib.pk_self_head, PersonalData.person_VIP);
		if (SeiverData.PK_Rival != null) {
			// gamePK_State 1 reuses the current PK_Rival directly and never reads the stored rival
			// input.
			if (ScriptLib.gamePK_State == 1) {
				ScriptLib.refushRivalState = 0;
				ScriptLib.rivalInit();
				ScriptLib.isRefushRivalOver = true;
			} else {
				if (InputHelper.contains("rival_uid")) {
					// A missing or empty rival discards the stored rival input and requests a new
					// rival.
					if ((SeiverData.PK_Rival = SeiverData.getUserInfo(Integer.parseInt((String) InputHelper.get("rival_uid")))) == null
							|| SeiverData.PK_Rival.size <= 0) {
						InputHelper.remove("rival_uid");
						InputHelper.remove("rival_score");
						InputHelper.remove("rival_msg_id");
						ScriptLib.refushRivalState = 0;
						this.this$0.refushRival();
						ScriptLib.isRefushRivalOver = false;
						return;
					}
					SeiverData.PK_Rival.put("score", (String) InputHelper.get("rival_score"));
					SeiverData.PK_Rival.put("headimg", SeiverData.getHeadimg((String) InputHelper.get("rival_uid")));
				}
				// Only a rival that carries a uid is shown through rivalInit; otherwise a new
				// rival is requested and isRefushRivalOver stays false.
				if (SeiverData.PK_Rival.containsKey("uid")) {
					ScriptLib.refushRivalState = 0;
					ScriptLib.rivalInit();
					ScriptLib.isRefushRivalOver = true;
				} else {
					ScriptLib.refushRivalState = 0;
					this.this$0.refushRival();
					ScriptLib.isRefushRivalOver = false;
				}
			}
			ScriptLib.isRefushBattleOver = false;
			ScriptLib.refushBattle();
		}
		ScriptLib.isPKOverEffOver = false;
	}
}
