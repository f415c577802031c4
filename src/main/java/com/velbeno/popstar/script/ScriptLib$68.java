/*
 * A thread that uploads bestScore_Rank as a decimal string, together with the rank type, group and
 * match ids from PersonalData. Any exception from the upload is caught and not reported.
 */
package com.velbeno.popstar.script;

import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.SeiverData;

class ScriptLib$68 extends Thread {
	final ScriptLib lib;

	ScriptLib$68(ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public void run() {
		try {
			SeiverData.upLoadingMatchScore(PersonalData.TYPE_RANK, PersonalData.GROUP_ID, PersonalData.MACH_ID,
					Integer.toString(PersonalData.bestScore_Rank));
		} catch (Exception e) {
		}

	}
}
