/*
 * Background thread that fetches a single PK rival. A rival with the player's own UID, a failed
 * fetch or an exception all lead to another refushRival call; the last two also call
 * setStarInterTime.
 */
package com.velbeno.popstar.script;

import com.badlogic.gdx.Gdx;
import com.velbeno.popstar.PaymentLib;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.SeiverData;

class ScriptLib$45 extends Thread {

	final ScriptLib this$0;

	ScriptLib$45(final ScriptLib this$0) {
		super();
		this.this$0 = this$0;
	}

	@Override
	public void run() {
		try {
			if (SeiverData.getSingleRival()) {
				if (((String) SeiverData.PK_Rival.get("uid")).equals(PersonalData.UID)) {
					this.this$0.refushRival();
				} else {
					// Only refushRivalState 1 posts a render-thread runnable and reports the PK
					// refresh item to PaymentLib.addPlace.
					if (ScriptLib.refushRivalState == 1) {
						Gdx.app.postRunnable(new ScriptLib$45$1(this));
						PaymentLib.addPlace("1", PaymentLib.ItemID_PK_REFUSH, null, null);
					}
					ScriptLib.rivalInit();
					ScriptLib.isRefushRivalOver = true;
					this.this$0.setStopInterTime();
				}
			} else {
				this.this$0.refushRival();
				this.this$0.setStarInterTime();
			}
		} catch (Exception e) {
			this.this$0.refushRival();
			this.this$0.setStarInterTime();
		}
	}
}
