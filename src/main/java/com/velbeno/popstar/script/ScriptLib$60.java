/*
 * Background thread that loads the PK rank list. A non-empty list refreshes the ranking, records
 * PK_Rank_Time as rankLastTime when present, and calls setStopInterTime. An empty list, a failed
 * fetch or an exception calls addRankList; the last two also call setStarInterTime.
 */
package com.velbeno.popstar.script;

import com.badlogic.gdx.Gdx;
import com.velbeno.popstar.SeiverData;

class ScriptLib$60 extends Thread {

	final ScriptLib this$0;

	ScriptLib$60(final ScriptLib this$0) {
		super();
		this.this$0 = this$0;
	}

	@Override
	public void run() {
		try {
			if (SeiverData.getUserRankList()) {
				if (SeiverData.PK_Rank.size() > 0) {
					ScriptLib.isRefushRankOver = true;
					this.this$0.refushRankList();
					if (SeiverData.PK_Rank_Time != null) {

						// A non-numeric PK_Rank_Time throws here and then takes the exception
						// path, after the ranking has already been refreshed.
						ScriptLib.rankLastTime = Integer.parseInt(SeiverData.PK_Rank_Time);
						Gdx.app.postRunnable(new ScriptLib$60$1(this));

						ScriptLib.isUpdateLastTime = true;
						this.this$0.updateRankLastTime();
					}
					this.this$0.setStopInterTime();
				} else {
					this.this$0.addRankList();
				}
			} else {
				this.this$0.addRankList();
				this.this$0.setStarInterTime();
			}
		} catch (Exception e) {
			this.this$0.addRankList();
			this.this$0.setStarInterTime();
		}
	}
}
