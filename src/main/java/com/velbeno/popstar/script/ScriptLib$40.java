package com.velbeno.popstar.script;

import com.badlogic.gdx.Gdx;
import com.garrilio.lib.scene.TextTexture;
import com.velbeno.popstar.SeiverData;

/**
 * Fetches the PK count and rank off the UI thread; a "fail" reply leaves both labels unchanged.
 */
class ScriptLib$40 extends Thread {
	final ScriptLib this$0;

	ScriptLib$40(final ScriptLib this$0) {
		super();
		this.this$0 = this$0;
	}

	@Override
	public void run() {
		try {
			// The server is queried again for each label, so the second call can still return
			// "fail".
			if (!SeiverData.getPersonNum("11").equals("fail")) {
				String pk = SeiverData.getPersonNum("11"), rank = SeiverData.getPersonNum("1");
				// The labels change on the GL thread, which draws them.
				Gdx.app.postRunnable(() -> {
					((TextTexture) ScriptLib.person_pk_num.texture).setText(pk);
					((TextTexture) ScriptLib.person_rank_num.texture).setText(rank);
				});
			}
		} catch (Exception e) {
		}
	}

}
