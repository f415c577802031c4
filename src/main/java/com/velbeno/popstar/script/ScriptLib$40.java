/*
 * Background thread that reads two person counts from SeiverData, for "11" and "1", and hands them
 * to the render thread through Gdx.app.postRunnable, unless the "11" lookup returns "fail".
 */
package com.velbeno.popstar.script;

import com.badlogic.gdx.Gdx;
import com.velbeno.popstar.SeiverData;

class ScriptLib$40 extends Thread {
	final ScriptLib this$0;

	ScriptLib$40(final ScriptLib this$0) {
		super();
		this.this$0 = this$0;
	}

	@Override
	public void run() {
		try {
			if (!SeiverData.getPersonNum("11").equals("fail")) {
				Gdx.app.postRunnable(new ScriptLib$40$1(SeiverData.getPersonNum("11"), SeiverData.getPersonNum("1")));
			}
		} catch (Exception e) {
		}
	}

}
