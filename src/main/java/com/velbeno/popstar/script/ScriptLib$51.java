/*
 * Background thread that uploads the finished PK score against the current rival's uid, together
 * with the player's best PK score, and then refreshes personal data. fightPK_Over 0 sends
 * PersonalData.TYPE_PK as the first argument, and any other value sends "-1". An exception skips
 * the refresh.
 */
package com.velbeno.popstar.script;

import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.SeiverData;

class ScriptLib$51 extends Thread {
	final ScriptLib this$0;

	private final int score;

	ScriptLib$51(final ScriptLib this$0, int score) {
		super();
		this.this$0 = this$0;
		this.score = score;
	}

	@Override
	public void run() {
		try {
			if (ScriptLib.fightPK_Over == 0) {
				SeiverData.upLoadingMatchScore(PersonalData.TYPE_PK, (String) SeiverData.PK_Rival.get("uid"), Integer.toString(score), Integer.toString(PersonalData.bestScore_PK));
			} else {
				SeiverData.upLoadingMatchScore("-1", (String) SeiverData.PK_Rival.get("uid"), Integer.toString(score), Integer.toString(PersonalData.bestScore_PK));
			}
			PersonalData.getPersonData();
		} catch (Exception e) {

		}
	}
}
