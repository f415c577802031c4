/*
 * Thread that passes the user message list to updatenum, or "0" when fetching throws.
 */
package com.velbeno.popstar.script;

import com.velbeno.popstar.SeiverData;

class ScriptLib$41 extends Thread {
	@Override
	public void run() {
		String nums = "0";
		try {
			nums = SeiverData.getUserMsgList();
		} catch (Exception e) {
		}
		ScriptLib.updatenum(nums);
	}
}
