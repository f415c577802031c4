package com.velbeno.popstar.script;

import com.garrilio.lib.scene.TextTexture;

/**
 * Sets the PK count and rank labels on the GL thread; a form closed in the meantime (no texture)
 * leaves them.
 */
class ScriptLib$40$1 implements Runnable {
	final String pk, rank;

	ScriptLib$40$1(final String pk, final String rank) {
		this.pk = pk;
		this.rank = rank;
	}

	@Override
	public void run() {
		// A failed cast or missing label drops the update; the pk label may already be set when
		// the rank one fails.
		try {
			((TextTexture) ScriptLib.person_pk_num.texture).setText(pk);
			((TextTexture) ScriptLib.person_rank_num.texture).setText(rank);
		} catch (Exception e) {
		}
	}
}
