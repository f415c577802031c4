/*
 * Background thread that sends ScriptLib.name to the server. If the server accepts it, the name is
 * stored and saved in PersonalData and the exit effect plays. A rejection or an exception only
 * clears isUpname.
 */
package com.velbeno.popstar.script;

import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.SeiverData;

class ScriptLib$36 extends Thread {
	final ScriptLib this$0;

	ScriptLib$36(final ScriptLib this$0) {
		super();
		this.this$0 = this$0;
	}

	@Override
	public void run() {
		try {
			if (SeiverData.updateNickName(ScriptLib.name)) {
				PersonalData.personName = ScriptLib.name;
				PersonalData.saveInitPerson();
				ScriptLib.showEffectExit("gameperson", new ScriptLib$36$1(this));
			} else {
				ScriptLib.isUpname = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ScriptLib.isUpname = false;

		}
	}

}
