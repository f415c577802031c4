package com.velbeno.popstar.script;

import com.velbeno.popstar.PaymentLib;
import com.velbeno.popstar.PersonalData;

/**
 * Charges the paid refresh on the GL thread, which draws the crystal labels; a failure looks for a
 * rival again, as the fetch's own failure does.
 */
class ScriptLib$45$1 implements Runnable {
	final ScriptLib$45 this$1;

	ScriptLib$45$1(final ScriptLib$45 this$1) {
		this.this$1 = this$1;
	}

	@Override
	public void run() {
		try {
			// A negative amount charges the refresh; the rival was already fetched when this runs.
			PersonalData.updatePersonCrytal(-PaymentLib.FIGHT_PK_REFUSH, null);
		} catch (Exception e) {
			// Search again and restart the intertitle check, as a failed fetch does.
			this$1.this$0.refushRival();
			this$1.this$0.setStarInterTime();
		}
	}
}
